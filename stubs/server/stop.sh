#!/usr/bin/env bash
# Stops the stand-in backend started by start.sh (the node server, then the database cluster).
cd "$(dirname "$0")"
PGBIN="${PGBIN:-/usr/lib/postgresql/15/bin}"
if [ -f data/server.pid ]; then
  pid="$(cat data/server.pid)"
  if kill -0 "$pid" 2>/dev/null; then
    kill "$pid"
    for i in $(seq 1 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.5; done
  fi
  rm -f data/server.pid
fi
if [ -f data/pg/PG_VERSION ]; then
  if [ "$(id -u)" = 0 ]; then
    runuser -u postgres -- "$PGBIN/pg_ctl" -D data/pg -m fast stop >/dev/null 2>&1 || true
  else
    "$PGBIN/pg_ctl" -D data/pg -m fast stop >/dev/null 2>&1 || true
  fi
fi
echo stopped
