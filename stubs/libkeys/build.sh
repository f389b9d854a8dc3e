#!/bin/sh
# Builds the stand-in for libkeys (keys.c) as <outdir>/libkeys.so, for the machine's own architecture.
set -e
out=${1:?usage: build.sh <outdir>}
jdk=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -Wextra -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$out/libkeys.so" "$(dirname "$0")/keys.c"
