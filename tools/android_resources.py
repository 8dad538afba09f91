#!/usr/bin/env python3
"""The build's Android step (run by Maven in generate-sources).

Unpacks every AAR that Maven resolved, puts its classes on the class path
(target/classes, or target/test-classes for test-only AARs), compiles the
resources of the AARs and of src/main/res with aapt2 and links them against
Debian's framework-res.apk, keeping every id of the given R.java
(--stable-ids). The R classes of the library packages are generated; the
app's R class stays the given src/main/java/com/mg/app/R.java.

Usage: android_resources.py BASEDIR TARGETDIR FRAMEWORK_RES_APK
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.mg.app"


def read_paths(path):
    if not os.path.exists(path):
        return []
    text = open(path, encoding="utf-8").read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith(".aar")]


def unpack(aar, aar_root, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_root, name)
    stamp = os.path.join(out, ".unpacked")
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        open(stamp, "w").close()
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if entry.endswith("module-info.class") or entry.startswith("META-INF/"):
                    continue
                z.extract(entry, classes_dir)
    return out


def package_of(aar_dir):
    manifest = os.path.join(aar_dir, "AndroidManifest.xml")
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def stable_ids(r_java, out):
    """Turns the given R.java into aapt2's --stable-ids file."""
    kind = None
    lines = []
    for line in open(r_java, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\S+) = (-?\d+);", line)
        if m and kind and kind != "styleable":
            lines.append("%s:%s/%s = 0x%08x" % (APP_PACKAGE, kind, m.group(1), int(m.group(2)) & 0xffffffff))
    with open(out, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]) + " ...")


def compile_res(res_dir, out_zip):
    newest = max((os.path.getmtime(os.path.join(d, f)) for d, _, fs in os.walk(res_dir) for f in fs),
                 default=0)
    if os.path.exists(out_zip) and os.path.getmtime(out_zip) >= newest:
        return
    run(["aapt2", "compile", "--dir", res_dir, "-o", out_zip])


def main():
    basedir, target, framework = sys.argv[1:4]
    main_aars = read_paths(os.path.join(target, "aars-main.txt"))
    test_aars = [a for a in read_paths(os.path.join(target, "aars-test.txt")) if a not in main_aars]
    aar_root = os.path.join(target, "aar")
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    os.makedirs(aar_root, exist_ok=True)

    libraries = [unpack(a, aar_root, classes) for a in main_aars]
    for a in test_aars:
        unpack(a, aar_root, test_classes)

    work = os.path.join(target, "aapt2")
    os.makedirs(work, exist_ok=True)
    ids = os.path.join(work, "stable-ids.txt")
    stable_ids(os.path.join(basedir, "src/main/java/com/mg/app/R.java"), ids)

    link = ["aapt2", "link", "-I", framework,
            "--manifest", os.path.join(basedir, "src/main/AndroidManifest.xml"),
            "--stable-ids", ids, "--auto-add-overlay", "--no-version-vectors"]
    extra = []
    # dependencies first: Maven lists a library before what it depends on
    for lib in reversed(libraries):
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            flat = os.path.join(lib, "res.zip")
            compile_res(res, flat)
            link += ["-R", flat]
        pkg = package_of(lib)
        r_txt = os.path.join(lib, "R.txt")
        if pkg and pkg != APP_PACKAGE and os.path.exists(r_txt) and os.path.getsize(r_txt) > 0 \
                and pkg not in extra:
            extra.append(pkg)
    app_res = os.path.join(basedir, "src/main/res")
    if os.path.isdir(app_res):
        app_zip = os.path.join(work, "app.zip")
        compile_res(app_res, app_zip)
        link += ["-R", app_zip]
    assets = os.path.join(basedir, "src/main/assets")
    if os.path.isdir(assets):
        link += ["-A", assets]
    gen = os.path.join(work, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    link += ["--java", gen, "--output-text-symbols", os.path.join(work, "R.txt"),
             "-o", os.path.join(target, "resources.ap_")]
    if extra:
        link += ["--extra-packages", ":".join(extra)]
    run(link)

    # the app's R class is the given one
    os.remove(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"))
    out = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(gen, out)


if __name__ == "__main__":
    main()
