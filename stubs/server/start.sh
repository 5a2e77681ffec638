#!/usr/bin/env bash
# Starts the stand-in backend: a throw-away PostgreSQL + PostGIS cluster on 127.0.0.1:55432 and
# parse-server with the content routes on 127.0.0.1:1337. Safe to run again while it is up.
set -euo pipefail
cd "$(dirname "$0")"
HERE="$(pwd)"
PGBIN="${PGBIN:-/usr/lib/postgresql/15/bin}"
PGPORT="${PGPORT:-55432}"
PORT="${PORT:-1337}"
PGDATA="$HERE/data/pg"
mkdir -p data logs

# Run a PostgreSQL tool as user postgres when we are root (the server refuses to run as root).
as_pg() {
  if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi
}

if curl -fsS "http://127.0.0.1:$PORT/parse/health" >/dev/null 2>&1; then
  echo "server already up at http://127.0.0.1:$PORT/parse/"
  exit 0
fi

[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund

if [ ! -f "$PGDATA/PG_VERSION" ]; then
  mkdir -p "$PGDATA"
  [ "$(id -u)" = 0 ] && chown postgres:postgres "$PGDATA"
  chmod 700 "$PGDATA"
  as_pg "$PGBIN/initdb" -D "$PGDATA" -U postgres --auth=trust -E UTF8 >logs/initdb.log
fi
if ! as_pg "$PGBIN/pg_ctl" -D "$PGDATA" status >/dev/null 2>&1; then
  as_pg "$PGBIN/pg_ctl" -D "$PGDATA" -l "$PGDATA/server.log" -w \
    -o "-c listen_addresses=127.0.0.1 -p $PGPORT -k /tmp" start >/dev/null
fi
if ! "$PGBIN/psql" -h 127.0.0.1 -p "$PGPORT" -U postgres -tAc "select 1 from pg_database where datname='picbox'" | grep -q 1; then
  "$PGBIN/createdb" -h 127.0.0.1 -p "$PGPORT" -U postgres picbox
fi
PGOPTIONS=--client-min-messages=warning "$PGBIN/psql" -h 127.0.0.1 -p "$PGPORT" -U postgres -d picbox -qc "CREATE EXTENSION IF NOT EXISTS postgis" >/dev/null

export PGPORT PORT PARSE_SERVER_LOGS_FOLDER="$HERE/logs"
nohup node index.js >>logs/server.out 2>&1 &
echo $! >data/server.pid
for i in $(seq 1 60); do
  if curl -fsS "http://127.0.0.1:$PORT/parse/health" >/dev/null 2>&1 && [ -f data/seeded ]; then
    echo "server up at http://127.0.0.1:$PORT/parse/ (content at http://127.0.0.1:$PORT/content/)"
    exit 0
  fi
  if ! kill -0 "$(cat data/server.pid)" 2>/dev/null; then
    echo "server exited; see logs/server.out" >&2; tail -20 logs/server.out >&2; exit 1
  fi
  sleep 1
done
echo "server did not come up in 60 s; see logs/server.out" >&2
exit 1
