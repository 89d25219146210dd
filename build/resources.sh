#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources, or by hand as `bash build/resources.sh`):
# unpacks the AARs that maven-dependency-plugin copied to target/aars and target/test-aars, puts their
# classes on the class path, links the app's and the libraries' resources with Debian's aapt into
# R.java sources and target/resources.ap_, and writes the config through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${OUT:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
rm -rf "$T/aar" "$T/res-staged"
mkdir -p "$T/aar" "$T/res-staged"

# aapt v1 reads no aapt2-era XML: stage rewritten copies of each res folder.
stage() { # stage <res dir> <name>
  local dst="$T/res-staged/$2"
  cp -r "$1" "$dst"
  find "$dst" -name '*.xml' -print0 | xargs -0 -r sed -i -e 's/"@id\//"@+id\//g' -e 's/@navigation\//@xml\//g'
  find "$dst" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="android:([^"]*)"/<attr name="android:\1"/g' \
    -e 's/<attr name="android:([^"]*)" format="[^"]*"/<attr name="android:\1"/g'
  if [ -d "$dst/navigation" ]; then mkdir -p "$dst/xml"; mv "$dst"/navigation/* "$dst/xml/"; rmdir "$dst/navigation"; fi
  echo "$dst"
}

RES_ARGS=(-S "$(stage src/main/res app)")
PKGS=()
for scope in aars test-aars; do
  [ -d "$T/$scope" ] || continue
  for aar in "$T/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    [ -d "$T/aar/$name" ] && continue
    mkdir -p "$T/aar/$name"
    unzip -qo "$aar" -d "$T/aar/$name"
    dest=$T/classes; [ "$scope" = test-aars ] && ! [ -f "$T/aars/$name.aar" ] && dest=$T/test-classes
    for jar in "$T/aar/$name"/classes.jar "$T/aar/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*' >/dev/null 2>&1 || true
    done
    if [ -d "$T/aar/$name/res" ] && [ -n "$(ls -A "$T/aar/$name/res")" ]; then
      RES_ARGS+=(-S "$(stage "$T/aar/$name/res" "$name")")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$name/AndroidManifest.xml" | head -1)")
    fi
  done
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" \
  "${ASSETS[@]}" -I "$FRAMEWORK" --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/resources.ap_"

ABS=$(cd "$T" && pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_resources=$ABS/res-staged/app
android_merged_assets=$(pwd)/src/main/assets
android_resource_apk=$ABS/resources.ap_
android_custom_package=com.dalbetix.jiayinprint
PROPS
