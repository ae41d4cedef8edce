#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  android-res.sh BASEDIR TARGETDIR APP_PACKAGE ["OTHER_PACKAGES"]
# 1. unpacks every AAR in target/aar (copied there by maven-dependency-plugin) and extracts its
#    classes.jar and libs/*.jar into target/classes, so kotlinc, javac and surefire all see them;
# 2. res-filter.py: copies app and AAR res/ folders into target/res-libs/, rewritten for aapt v1 / API 29;
# 3. runs aapt (Debian package aapt, framework-res.apk API 29): merged resources with overlays and the
#    resource APK for Robolectric (target/resources.ap_) + R.txt; gen-r.py writes R.java for the app
#    package and for every library package into target/generated-sources/r; res-check.py fails the build
#    when the code reads a name through its id tables (app/resources*) that has no resource;
# 4. writes com/android/tools/test_config.properties into target/classes for Robolectric.
set -euo pipefail
BASE=$1; T=$2; PKG=$3; MORE=${4:-}   # MORE: the app's other module namespaces, each gets the app's R
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_API=29                      # highest -vNN qualifier the framework-res knows
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

X=$T/aar-x; RL=$T/res-libs; GEN=$T/generated-sources/r; CLS=$T/classes
mkdir -p "$X" "$RL" "$GEN" "$CLS"
# Overlay order = order of the locked list in pom.xml (tools/lock-deps.py writes it topologically,
# dependents before dependencies), as the first -S wins in aapt; AARs not in it (test scope) go last.
ORDER=$(grep -o '<artifactId>[^<]*</artifactId><version>[^<]*</version><type>aar</type>' "$BASE/pom.xml" \
        | sed -E 's#<artifactId>([^<]*)</artifactId><version>([^<]*)</version>.*#\1-\2.aar#')
AARS=()
for f in $ORDER; do for a in "$T"/aar/*."$f"; do
  [ -f "$a" ] && case " ${AARS[*]} " in *" $a "*) ;; *) AARS+=("$a");; esac; done; done
for a in "$T"/aar/*.aar; do case " ${AARS[*]} " in *" $a "*) ;; *) AARS+=("$a");; esac; done

RES_ARGS=(); PKGS=(); SRC_RES=()
for a in "${AARS[@]}"; do
  n=$(basename "$a" .aar); d=$X/$n
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$CLS" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' 2>/dev/null || true
    done
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && PKGS+=("$p=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    SRC_RES+=("$d/res"); RES_ARGS+=(-S "$RL/$n")
  fi
done
# attrs the framework-res knows (cached), then the filtered copies of all library res folders
KNOWN=$T/framework-attrs.txt
[ -s "$KNOWN" ] || aapt dump resources "$FRAMEWORK" | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z_]+' \
    | sed 's#.*/##' | sort -u > "$KNOWN"
rm -f "$RL/navigation-names.txt"
APP_SRC=(); [ -d "$BASE/src/main/res" ] && { mkdir -p "$T/app"; rm -f "$T/app/res"; ln -s "$BASE/src/main/res" "$T/app/res"; APP_SRC=("$T/app/res"); }
python3 "$BASE/tools/res-filter.py" "$KNOWN" "$MAX_API" "$RL" "${APP_SRC[@]}" "${SRC_RES[@]}"
# pin the ids the code reads from its id tables (app/resources*) for the names that exist in res/
[ -d "$BASE/src/main/res" ] && python3 "$BASE/tools/public-xml.py" "$RL/app/values/public.xml" "$BASE/src/main/java" "$RL"/*/

APP_RES=(); [ -d "$BASE/src/main/res" ] && APP_RES=(-S "$RL/app")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$GEN" "$T/aapt-r"; mkdir -p "$GEN" "$T/aapt-r"
# the first -S wins: app res, then libraries in dependency order; --auto-add-overlay merges them
aapt package -f -m -J "$T/aapt-r" --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${APP_RES[@]}" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --output-text-symbols "$T" -F "$T/resources.ap_"
# fail when the code reads a name through its id tables that has no resource of that id (tools/res-check.py)
[ -d "$BASE/src/main/res" ] && python3 "$BASE/tools/res-check.py" "$T/R.txt" "$BASE/src/main/java"
# R.java for the app (all symbols) and for each library package (its own R.txt symbols)
python3 "$BASE/tools/gen-r.py" "$T/R.txt" "$PKG" "$GEN" "${PKGS[@]}"
for p in $MORE; do
  mkdir -p "$GEN/${p//.//}"; sed "1s/.*/package $p;/" "$GEN/${PKG//.//}/R.java" > "$GEN/${p//.//}/R.java"
done

mkdir -p "$CLS/com/android/tools"
cat > "$CLS/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOP
echo "android-res: ${#AARS[@]} AARs, ${#PKGS[@]} R packages, resources.ap_ $(stat -c %s "$T/resources.ap_") bytes"
