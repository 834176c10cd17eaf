#!/bin/bash
# Run by maven-antrun-plugin in generate-sources. Env: BUILD (target dir), STUBS (the stubs/ folder).
# Each stubs/<lib>/native/ folder holds the C of a JNI library stand-in; it is built into
# $BUILD/jni/lib<lib>.so (on java.library.path in surefire). An optional native/ldflags file holds the
# libraries it links with (e.g. -lwebp).
set -euo pipefail
mkdir -p "$BUILD/jni"
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for d in "$STUBS"/*/native; do
  [ -d "$d" ] || continue
  lib=$(basename "$(dirname "$d")")
  flags=$(cat "$d/ldflags" 2>/dev/null || true)
  gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" "$d"/*.c -o "$BUILD/jni/lib$lib.so" $flags
done
