#!/usr/bin/env bash
# Starts the program: builds it, starts the server stand-in (with its MQTT broker) and the push
# server stand-in, then runs the app under Robolectric from the manifest's launcher activity and
# reads steps from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile < /dev/null
CP="target/test-classes:target/classes:$(cat target/classpath-test.txt)"
LOG=target/server.log
PUSHLOG=target/push.log
# The server reads watch commands (location, steps, battery, say, event) from this pipe, the push
# server its publish commands from the other.
rm -f target/watch-commands target/push-commands && mkfifo target/watch-commands target/push-commands
java -cp "$CP" stubs.server.CareServer < target/watch-commands > "$LOG" 2>&1 &
SERVER=$!
java -cp "$CP" stubs.server.NeoPushServer < target/push-commands > "$PUSHLOG" 2>&1 &
PUSH=$!
exec 3> target/watch-commands 4> target/push-commands
trap 'kill $SERVER $PUSH 2>/dev/null' EXIT
for _ in $(seq 150); do grep -q '^care mqtt: ' "$LOG" 2>/dev/null && grep -q '^app settings: ' "$PUSHLOG" 2>/dev/null && break; sleep 0.2; done
BASE=$(sed -n 's/^care server: *//p' "$LOG" | head -n 1)
MQTT=$(sed -n 's/^care mqtt: *//p' "$LOG" | head -n 1)
read -r -a PUSHSETTINGS <<< "$(sed -n 's/^app settings: *//p' "$PUSHLOG" | head -n 1)"
echo "server stand-in at $BASE, broker at $MQTT (log: $LOG, where SMS codes are printed); push server log: $PUSHLOG"
# The phone: its maker (CARE_MAKER, nubia by default) and whether the app takes Getui (CARE_GETUI=off
# turns PushConfig.useGetui off).
java -Dcare.server="$BASE" -Dcare.mqtt="$MQTT" "${PUSHSETTINGS[@]}" -Dcare.maker="${CARE_MAKER:-nubia}" -Dcare.getui="${CARE_GETUI:-on}" -Drobolectric.usePreinstrumentedJars=false -Xmx1536m \
  --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "$CP" org.junit.runner.JUnitCore cn.dradaria.care.host.Console
