#!/usr/bin/env bash
# Stand-in for the bank's agency gateway, which cannot be had: prepares what the stand-in server
# (stubs/gateway/java/gateway/Gateway.java) and the test JVM need. Run from the project root:
#   bash stubs/gateway/setup.sh [target-dir]          (default: target)
# Creates, idempotently, in <target-dir>/gateway/:
#   server.p12  TLS key + self-signed certificate (RSA 2048, CN=gateway stand-in, SAN = the app's 7 host
#               names + localhost + 127.0.0.1), storepass changeit; kept if it already exists
#   trust.p12   truststore holding only that certificate (storepass changeit)
#   hosts       the 7 host names (and localhost) -> 127.0.0.1, for -Djdk.net.hosts.file
# Test runs then pass: -Djdk.net.hosts.file=target/gateway/hosts
#   -Djavax.net.ssl.trustStore=target/gateway/trust.p12 -Djavax.net.ssl.trustStorePassword=changeit
set -euo pipefail

dir="${1:-target}/gateway"
hosts=(agency.bank.example agency.example gateway.example agent-gateway.example agency.payments.example
       agency.wallet.example agency.sampleco.example)
mkdir -p "$dir"

san="dns:localhost,ip:127.0.0.1"
for h in "${hosts[@]}"; do san="$san,dns:$h"; done

if ! keytool -list -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -alias gateway >/dev/null 2>&1; then
  rm -f "$dir/server.p12"
  keytool -genkeypair -alias gateway -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=gateway stand-in" \
    -ext "SAN=$san" -storetype PKCS12 -keystore "$dir/server.p12" -storepass changeit -keypass changeit >/dev/null 2>&1
fi

# The truststore is rebuilt every time so it always matches server.p12.
keytool -exportcert -rfc -alias gateway -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -file "$dir/server.crt" >/dev/null 2>&1
rm -f "$dir/trust.p12"
keytool -importcert -noprompt -alias gateway -file "$dir/server.crt" -storetype PKCS12 -keystore "$dir/trust.p12" -storepass changeit >/dev/null 2>&1
rm -f "$dir/server.crt"

# jdk.net.hosts.file replaces DNS for the whole JVM, so localhost is listed too.
{
  for h in "${hosts[@]}"; do echo "127.0.0.1 $h"; done
  echo "127.0.0.1 localhost"
} > "$dir/hosts"

echo "gateway stand-in: $dir/server.p12, $dir/trust.p12, $dir/hosts"
