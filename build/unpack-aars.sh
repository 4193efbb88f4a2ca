#!/usr/bin/env bash
# Unpacks every AAR in $1/aars into $1/aar/<name>/ and merges its classes.jar (and libs/*.jar)
# into $1/classes, the module's output, so that Maven hands the classes on as a plain class folder.
# Kotlin module files are renamed per AAR so that they don't overwrite each other.
set -euo pipefail
target=$1
mkdir -p "$target/classes/META-INF" "$target/aar"
stamp="$target/aar/.done"
[ -f "$stamp" ] && [ -z "$(find "$target/aars" -newer "$stamp" -name '*.aar')" ] && exit 0
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' 'META-INF/*.version' \
      || [ $? -eq 11 ] # 11: nothing to leave out
    for km in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      unzip -p "$jar" "$km" > "$target/classes/META-INF/${name}_$(basename "$km")"
    done
  done
done
touch "$stamp"
