#!/usr/bin/env bash
# Installs from Debian's packages what the build needs and this machine lacks:
# aapt, the framework resources it links against, unzip for the AARs, sqlite3 for the database.
set -euo pipefail
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -e /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
command -v sqlite3 >/dev/null || need+=(sqlite3)
command -v mvn >/dev/null || need+=(maven)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}"
fi
