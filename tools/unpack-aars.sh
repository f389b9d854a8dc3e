#!/usr/bin/env bash
# Usage: unpack-aars.sh <dir-with-.aar-files> <unpack-dir> <classes-dir>
# Unzips every AAR into <unpack-dir>/<group.artifact-version>/, rewrites the few aapt2-only
# constructs of its res/ that Debian's aapt (v1) rejects, and merges classes.jar and libs/*.jar
# into <classes-dir>. plexus-archiver (maven-dependency-plugin unpack*) has no 'aar' unarchiver,
# so the JDK's jar tool is used.
set -euo pipefail
src=$1; unpacked=$2; classes=$3
mkdir -p "$unpacked"
# drop what a previous build unpacked for AARs no longer resolved, and rebuild the class dir
for d in "$unpacked"/*/; do [ -d "$d" ] && [ ! -f "$src/$(basename "$d").aar" ] && rm -rf "$d"; done
rm -rf "$classes"; mkdir -p "$classes"
n=0
for aar in "$src"/*.aar; do
  name=$(basename "$aar" .aar)
  d="$unpacked/$name"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    if [ -d "$d/res" ]; then
      # values: aapt2's <id name="x"/> shorthand -> <item type="id" name="x"/>;
      #         no format="..." on framework attrs (<attr format="float" name="android:alpha"/>)
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      # layouts: aapt2 accepts forward references @id/x, aapt (v1) needs @+id/x
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
  n=$((n+1))
done
rm -rf "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA "$classes"/module-info.class
echo "unpack-aars: $n AARs merged into $classes"
