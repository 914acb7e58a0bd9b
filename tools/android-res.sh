#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
# 1. unpacks every AAR that copy-dependencies put in target/aar-files/{main,test}
# 2. puts each AAR's classes.jar (+ libs/*.jar) on the class path: main -> target/classes, test -> target/test-classes
# 3. links app res + every AAR's res with Debian's aapt into one resource APK, and writes R.java
#    for the app package, every AAR package that has resources, and the extra app-side packages
# 4. writes com/android/tools/test_config.properties for Robolectric (binary resources); 4.18.1 reads
#    android_merged_manifest, android_resource_apk, android_custom_package only: assets travel in the APK (-A)
# 5. mirrors src/main/java and stubs/ into BUILDDIR/java-src as links, less the EXCLUDE globs (a:b:c)
# usage: android-res.sh BASEDIR BUILDDIR APP_PACKAGE [EXTRA_PACKAGES(a:b:c)] [EXCLUDE(a:b:c)]
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3; EXTRA=${4:-}; EXCLUDE=${5:-}
SRC=$OUT/java-src
rm -rf "$SRC"; mkdir -p "$SRC"
cp -rs "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs" ] && cp -rs "$BASE/stubs/." "$SRC/"
(shopt -s globstar nullglob; cd "$SRC"; IFS=: read -ra pats <<<"$EXCLUDE"; for p in "${pats[@]}"; do rm -f $p; done)
FW=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
AARS=$OUT/aars; R_DIR=$OUT/generated-sources/r
mkdir -p "$AARS" "$OUT/classes" "$OUT/test-classes" "$R_DIR"

res_args=(); pkgs=()
for kind in main test; do
  dest=$OUT/classes; [ $kind = test ] && dest=$OUT/test-classes
  for aar in "$OUT"/aar-files/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=$AARS/$(basename "$aar" .aar)
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
      # aapt2-era syntax that aapt1 rejects, rewritten to the aapt1 equivalent:
      #  <id name="x"/>  ->  <item type="id" name="x"/>;  format= on a framework attr (android:...) dropped
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
          -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
          -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' \
          -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
        # aapt1 wants an id declared before a plain @id/ reference to it (aapt2 does not): declare at use
        find "$d/res" \( -path '*/layout*' -o -path '*/menu*' \) -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
      touch "$d/.done"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$dest" && jar xf "$j")
    done
    if [ $kind = main ] && [ -d "$d/res" ]; then
      res_args+=(-S "$d/res")
      p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
    fi
  done
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

extra=$(printf '%s\n' "${pkgs[@]}" $(tr ':' ' ' <<<"$EXTRA") | sort -u | paste -sd: -)
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --custom-package "$APP_PKG" --extra-packages "$extra" \
  -J "$R_DIR" -F "$OUT/resources.ap_"
set +x
cfg=$OUT/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
