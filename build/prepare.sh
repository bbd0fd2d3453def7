#!/bin/bash
# Runs in generate-sources: puts the AARs' classes on the class path, makes R and the resources apk with
# Debian's aapt2, and copies src/main/java less build/left-out.txt into the folder the compilers read.
set -euo pipefail
T="$1"; FW="$2"; EXTRA="${3:-}"; LEFTOUT="${4:-}"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
APP_PKG=com.drametro.oillogistics
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-x" "$T/flat" "$T/gen" "$T/assets"

# AAR classes (and their res) unpacked once per AAR.
unpack() { # aar, classes dir
  local aar="$1" out="$2" name; name="$(basename "$aar" .aar)"
  local x="$T/aar-x/$name"
  if [ ! -f "$x/.done" ]; then
    rm -rf "$x"; mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$out"
    for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    touch "$x/.done"
  fi
}
for a in "$T"/aars/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done

# Resources: each AAR's res compiled once; the stand-ins' and the app's every time.
LIBS=(); PKGS=()
for a in "$T"/aars/main/*.aar; do
  name="$(basename "$a" .aar)"; x="$T/aar-x/$name"
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    [ -f "$T/flat/$name.zip" ] || aapt2 compile --dir "$x/res" -o "$T/flat/$name.zip"
    LIBS+=(-R "$T/flat/$name.zip")
  fi
  if [ -f "$x/AndroidManifest.xml" ]; then
    p="$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
for r in "$ROOT/stubs/res" "$ROOT/src/main/res"; do
  if [ -d "$r" ]; then
    z="$T/flat/$(basename "$(dirname "$r")")-res.zip"; rm -f "$z"
    aapt2 compile --dir "$r" -o "$z"
    LIBS+=(-R "$z")
  fi
done
PKGS+=(com.lxj.xpopup)
rm -rf "$T/gen/r"; mkdir -p "$T/gen/r"
aapt2 link -o "$T/res.apk" -I "$FW" --manifest "$ROOT/src/main/AndroidManifest.xml" \
  --java "$T/gen/r" --auto-add-overlay --no-version-vectors "${LIBS[@]}" ${ROOT:+$([ -d "$ROOT/src/main/assets" ] && echo -A "$ROOT/src/main/assets")}
R="$T/gen/r/${APP_PKG//.//}/R.java"
sed -i 's/public static final class /public static class /' "$R"
TYPES="$(grep -o 'public static class [a-z_]*' "$R" | awk '{print $4}')"
# Each library package's R: classes that inherit the app's merged values.
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  d="$T/gen/r/${p//.//}"; mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$d/R.java"
done

# The first commit's sources less the left-out list.
rm -rf "$T/gen/app-src"; cp -a "$ROOT/src/main/java" "$T/gen/app-src"
# A developer's own extra list (-Ddev.leftout=FILE) leaves more out of that one build.
cat "${LEFTOUT:-$ROOT/build/left-out.txt}" ${EXTRA:+"$EXTRA"} | { grep -v '^\s*\(#\|$\)' || true; } | (cd "$T/gen/app-src" && xargs -r rm -f)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_resources=$ROOT/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$T/res.apk
android_custom_package=$APP_PKG
PROPS
