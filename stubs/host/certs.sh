#!/bin/bash
# Stand-in TLS material for the stand-in of the maker's server (StubServer): a self-signed key
# naming every host of stubs/host/hosts, and a trust store holding its certificate. Made once.
# Usage: certs.sh <dir>  ->  <dir>/server.p12 (key) and <dir>/trust.p12 (trust store), password changeit
set -e
dir=${1:-target/stub-server}
[ -f "$dir/server.p12" ] && [ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
rm -f "$dir/server.p12" "$dir/trust.p12" "$dir/server.crt"
san=ip:127.0.0.1
for h in $(grep -v '^#' "$(dirname "$0")/hosts" | cut -d' ' -f2-); do
    san=$san,dns:$h
done
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server -ext "SAN=$san" \
    -storetype PKCS12 -keystore "$dir/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias stub -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.crt"
keytool -importcert -noprompt -alias stub -file "$dir/server.crt" -storetype PKCS12 -keystore "$dir/trust.p12" -storepass changeit
