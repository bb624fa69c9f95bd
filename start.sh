#!/usr/bin/env bash
# Starts the program: builds it, starts the server stand-in (with its MQTT broker), then runs the
# app under Robolectric from the manifest's launcher activity and reads steps from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile < /dev/null
CP="target/test-classes:target/classes:$(cat target/classpath-test.txt)"
LOG=target/server.log
# The server reads watch commands (location, steps, battery, say, event) from this pipe.
rm -f target/watch-commands && mkfifo target/watch-commands
java -cp "$CP" stubs.server.CareServer < target/watch-commands > "$LOG" 2>&1 &
SERVER=$!
exec 3> target/watch-commands
trap 'kill $SERVER 2>/dev/null' EXIT
for _ in $(seq 150); do grep -q '^care mqtt: ' "$LOG" 2>/dev/null && break; sleep 0.2; done
BASE=$(sed -n 's/^care server: *//p' "$LOG" | head -n 1)
MQTT=$(sed -n 's/^care mqtt: *//p' "$LOG" | head -n 1)
echo "server stand-in at $BASE, broker at $MQTT (log: $LOG, where SMS codes are printed)"
java -Dcare.server="$BASE" -Dcare.mqtt="$MQTT" -Drobolectric.usePreinstrumentedJars=false -Xmx1536m \
  -cp "$CP" org.junit.runner.JUnitCore cn.dradaria.care.host.Console
