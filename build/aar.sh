#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unzips the library AARs listed in target/aars.txt,
# compiles their res/ with the app's through Debian's aapt (R.java and target/resources.ap_),
# and tells Robolectric where the compiled resources are.
set -euo pipefail
T=${1:-target}; A=$T/aar; GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$A" "$GEN" $T/classes $T/test-classes/com/android/tools

if ! cmp -s $T/aars.txt $A/aars.txt; then
  rm -rf "$A"/*
  for f in $(tr ':' ' ' < $T/aars.txt); do
    name=$(basename "$f" .aar); d=$A/$name
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # Classes of test-only libraries go with the tests.
    out=$T/classes; case "$f" in */androidx/test/*) out=$T/test-classes;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true; done
    [ -d "$d/res" ] || continue
    # What aapt1 refuses in library res, rewritten: qualifiers above v29, <id> tags,
    # formats on android: attributes.
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)' -exec rm -rf {} +
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|(<attr name="android:[A-Za-z]+") format="[^"]*"|\1|g' \
      -e 's|<attr format="[^"]*" (name="android:[A-Za-z]+")|<attr \1|g' {} +
  done
  cp $T/aars.txt $A/aars.txt
fi

# Ids a library layout names before its @+id: declared ahead for aapt1.
ids=$A/ids/values; mkdir -p $ids
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' $A/*/res/layout* 2>/dev/null | sort -u | sed -E 's|@\+id/(.*)|<item type="id" name="\1"/>|'
  echo '</resources>'; } > $ids/ids.xml

res=(-S src/main/res)
pkgs=()
for d in $A/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  p=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.cardview keeps its hand-kept R (src/main/java/androidx/cardview/R.java).
  [ "$p" = androidx.cardview ] || pkgs+=("$p")
done
res+=(-S $A/ids)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -J "$GEN" \
  -F $T/resources.ap_ "${res[@]}"

# A library's classes read its own R: each gets an R whose classes extend the app's,
# so their fields resolve to the app's ids at run time.
app=$GEN/com/zalvilix/wallet/R.java
sed -i 's/public static final class/public static class/' "$app"
types=$(sed -nE 's/^\s*public static class ([a-z]+) \{/\1/p' "$app")
for p in "${pkgs[@]}"; do
  dir=$GEN/${p//.//}; mkdir -p "$dir"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends com.zalvilix.wallet.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.zalvilix.wallet
PROPS
