#!/usr/bin/env bash
# Builds the C stand-ins of stubs/native (one lib<name>.so per folder) into the folder given,
# which the tests and the start command put on java.library.path; the ffmpeg folder is a program,
# put in the folder's assets/armeabi-v7a, which android-prepare.sh adds to the resource apk's assets.
set -euo pipefail
out=$1; root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out"
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
[ -d "$root/stubs/native" ] || exit 0
for dir in "$root"/stubs/native/*/; do
  name=$(basename "$dir")
  if [ "$name" = ffmpeg ]; then
    mkdir -p "$out/assets/armeabi-v7a"; gcc -O1 -o "$out/assets/armeabi-v7a/ffmpeg" "$dir"/*.c; continue
  fi
  gcc -shared -fPIC -O1 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$name.so" "$dir"/*.c
done
