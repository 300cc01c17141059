#!/bin/bash
# Lays <build dir>/app-src: a link to every source file of src/main/java and stubs/sdk, less the
# paths listed in build/excluded.txt (sources that do not compile yet; see README.md).
# usage: sources.sh <basedir> <build dir>
set -euo pipefail
base=$1; out=$2/app-src
rm -rf "$out"; mkdir -p "$out"
declare -A skip
while read -r f _; do [ -n "$f" ] && [ "${f:0:1}" != "#" ] && skip[$f]=1; done < "$base/build/excluded.txt"
for root in src/main/java stubs/sdk; do
  [ -d "$base/$root" ] || continue
  while IFS= read -r f; do
    [ -n "${skip[$root/$f]:-}" ] && continue
    mkdir -p "$out/$(dirname "$f")"
    ln -s "$base/$root/$f" "$out/$f"
  done < <(cd "$base/$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||')
done
