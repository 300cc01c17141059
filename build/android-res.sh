#!/bin/bash
# target/aar/*.aar (copied there by maven-dependency-plugin) are unzipped to target/aar/<name>/;
# their classes.jar (+ libs/*.jar) go into target/classes (so they are on the Kotlin and javac
# compile classpath and on the test runtime classpath); the app's and the AARs' res/ are linked
# by aapt (v1) into target/resources.ap_ and target/R.txt; from R.txt an R.java is written for
# the app and for each library package (with the symbols of that library's own R.txt, as the
# Android Gradle plugin does); Robolectric's test_config.properties points at the result.
# usage: android-res.sh <basedir> <framework apk/jar for aapt -I> [build dir]
set -euo pipefail
base=$1; framework=$2
t=${3:-$base/target}
rm -rf "$t/generated-sources/aapt"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/aapt" "$t/aapt-gen"
res_args=(); declare -A rtxt  # package -> its libraries' R.txt files
unjar() { local rc=0; unzip -qo "$1" -d "$t/classes" || rc=$?; [ $rc -le 1 ] || [ $rc -eq 11 ]; }  # 11: empty
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # What aapt2-built AARs use and aapt v1 does not take:
    #  <id name=".."/>  -> <item type="id" name=".."/>
    #  <attr format=".." name="android:.."/> in a styleable (a re-declaration to aapt v1) -> no format
    #  <dimen name="..">30%</dimen> -> <item type="dimen" format="fraction">
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    #  "@id/x" naming an id that is declared later (aapt v1 wants "@+id/x" for that)
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    #  <macro name="m">v</macro> + @macro/m (material >= 1.9) -> v substituted, macros dropped
    macro_files=$(grep -rlE '<macro |@macro/' "$d/res" || true)
    if [ -n "$macro_files" ]; then
      MACROS=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res") perl -i -e '
        my %m = $ENV{MACROS} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g;
        while (<>) { s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; 1 while s/\@macro\/(\w+)/$m{$1}/g; print }
      ' $macro_files
    fi
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    rtxt[$pkg]="${rtxt[$pkg]:-} $d/R.txt"
  fi
done
app_res=(); [ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$t/aapt-gen" --output-text-symbols "$t" -F "$t/resources.ap_"

# R.java for a package: the symbols listed in the given R.txt files, with the values in target/R.txt
write_r() {
  local pkg=$1; shift
  mkdir -p "$t/generated-sources/aapt/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { v = $4; if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v) }; val[$2 " " $3] = v; next }
    !(($2 " " $3) in val) || (($2 " " $3) in done) { next }
    { done[$2 " " $3] = 1; if (!($2 in cnt)) order[++n] = $2
      line[$2, ++cnt[$2]] = "    public static final " $1 " " $3 " = " val[$2 " " $3] ";" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= n; i++) { c = order[i]; print "  public static final class " c " {"
                                     for (j = 1; j <= cnt[c]; j++) print line[c, j]; print "  }" }
          print "}" }' "$t/R.txt" "$@" > "$t/generated-sources/aapt/${pkg//.//}/R.java"
}
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
write_r "$app_pkg" "$t/R.txt"
for pkg in "${!rtxt[@]}"; do
  [ "$pkg" = "$app_pkg" ] || write_r "$pkg" ${rtxt[$pkg]}
done
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
P
