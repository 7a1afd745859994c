#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: links the listed sources into target/srcs, unpacks the
# AndroidX aars onto the class path, and makes R and the resource apk with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=target

# 1. The sources in build/sources.txt (files or folders under src/main/java).
rm -rf $t/srcs && mkdir -p $t/srcs
grep -v '^\s*\(#\|$\)' build/sources.txt | while read -r p; do
  p=${p%/}
  [ -e "src/main/java/$p" ] || { echo "build/sources.txt: no src/main/java/$p" >&2; exit 1; }
  (cd src/main/java && find "$p" -type f) | while read -r f; do
    mkdir -p "$t/srcs/$(dirname "$f")"
    ln -s "$root/src/main/java/$f" "$t/srcs/$f"
  done
done

# 2. Each aar: classes and libs into target/classes, resources and package kept for aapt.
mkdir -p $t/classes $t/aar
pkgs=()
resargs=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d $t/classes
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d $t/classes; done
    # The payment SDK's aars are used for their classes only; their resources need Material themes.
    case $name in payments-core-*|paymentsheet-*) rm -rf "$dir/res" ;; esac
    if [ -d "$dir/res" ]; then
      # framework-res.apk (API 29) has no android:lStar, and aapt v1 rejects <id name="x"/>.
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"\/>/d' \
        -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    resargs+=(-S "$dir/res")
  fi
done

# 3. R for the app and each library package, and the resource apk Robolectric reads.
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
extra=$(IFS=:; echo "${pkgs[*]}:paymentsheet:app.payments.resources:financialconnections")
aapt package -f -m --auto-add-overlay --custom-package resources -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk ${extra:+--extra-packages "$extra"} \
  -J $t/generated-sources/r -F $t/resources.ap_
find $t/generated-sources/r -name R.java -exec sed -i -E \
  's/^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar=\3;/' {} +
