#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs onto the class paths, compiles the resources
# with Debian's aapt into target/resources.ap_, writes every R class and Robolectric's test config.
set -euo pipefail
base=$1
t=$base/target
gen=$t/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$gen" && mkdir -p "$t/aar" "$gen" "$t/classes" "$t/test-classes/com/android/tools" "$t/rtxt"

unpack() { # $1 aar, $2 class folder
  local d=$t/aar/$(basename "$1" .aar) j
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$2" -x 'module-info.class' 'META-INF/versions/*'
  done
  return 0
}

res=()
for a in "$t"/aars/main/*.aar; do
  unpack "$a" "$t/classes"
  d=$t/aar/$(basename "$a" .aar)
  if [ -d "$d/res" ]; then
    # aapt v1 does not know aapt2's short form <id name="x"/>
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
  fi
done
java "$base/build/Jetify.java" "$t/classes/com/scwang"
for a in "$t"/aars/all/*.aar; do
  [ -f "$t/aars/main/$(basename "$a")" ] || unpack "$a" "$t/test-classes"
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" -I "$fw" -J "$gen" \
  --extra-packages com.valtaza.poster --output-text-symbols "$t/rtxt" -F "$t/resources.ap_"

# Each library's R holds the names of its own R.txt with the app's final ids.
for d in "$t"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ ! -f "$gen/${pkg//.//}/R.java" ] || continue
  mkdir -p "$gen/${pkg//.//}"
  awk -v pkg="$pkg" 'NR == FNR { want[$2 " " $3] = 1; next }
    !(($2 " " $3) in want) { next }
    $2 != type { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
    { v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      print "    public static final " $1 " " $3 " = " v ";" }
    BEGIN { print "package " pkg ";\npublic final class R {" }
    END { if (type != "") print "  }"; print "}" }' "$d/R.txt" "$t/rtxt/R.txt" > "$gen/${pkg//.//}/R.java"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=galrirex.yi.wallpaper
EOF
