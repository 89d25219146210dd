#!/usr/bin/env bash
# Developer check without Maven: links resources into $OUT (default /tmp/check) and compiles the app,
# stubs and R with javac there, so several people can check at once. Needs one `mvn initialize` first.
set -uo pipefail
cd "$(dirname "$0")/.."
export OUT=${OUT:-/tmp/check}
mkdir -p "$OUT/aars" "$OUT/test-aars"
cp -u target/aars/*.aar "$OUT/aars/" 2>/dev/null; cp -u target/test-aars/*.aar "$OUT/test-aars/" 2>/dev/null
bash build/resources.sh || exit 1
CP=$(tr ':' '\n' < /work/cp/compile.txt | grep '\.jar$' | paste -sd:)
rm -rf "$OUT/out"; mkdir -p "$OUT/out"
find src/main/java stubs/java "$OUT/generated-sources/r" -name '*.java' 2>/dev/null > "$OUT/sources.txt"
[ -n "${EXCLUDE:-}" ] && grep -vE "$EXCLUDE" "$OUT/sources.txt" > "$OUT/s2" && mv "$OUT/s2" "$OUT/sources.txt"
javac -nowarn -encoding UTF-8 --release 11 -Xmaxerrs 2000 -d "$OUT/out" -cp "$CP:$OUT/classes" @"$OUT/sources.txt" 2>&1 | grep -v '^Note:'
