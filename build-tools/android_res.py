#!/usr/bin/env python3
"""Android steps for a Maven build without Gradle or the Android SDK (run by exec-maven-plugin).

  android_res.py classes AAR_DIR OUT_DIR
      Unzips classes.jar and libs/*.jar of every AAR in AAR_DIR into OUT_DIR. Used by the android-libs
      modules, whose target/classes then reaches the app's class path as an ordinary reactor dependency
      (Maven itself puts no AAR on a class path).

  android_res.py res --package P [--src DIR] [--extra-packages P1:P2] [--aars DIR] [--fw DIR]
      In the app module: unpacks res/ + AndroidManifest.xml of every AAR (target/aar-files, filled by
      maven-dependency-plugin from Maven's own resolution), rewrites them for aapt1 (fix-res.py), moves
      res/navigation to res/xml (aapt1 has no navigation type), runs Debian's aapt1 against the API-34
      framework table taken from android-all 14, and writes
        target/resources.ap_                          binary resources (app + all libraries)
        target/generated-sources/r/**/R.java          R for the app and every library package
        target/test-classes/com/android/tools/test_config.properties   (Robolectric)
"""
import argparse, importlib.util, os, re, shutil, subprocess, sys, zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
_spec = importlib.util.spec_from_file_location('fix_res', os.path.join(HERE, 'fix-res.py'))
fix_res = importlib.util.module_from_spec(_spec); _spec.loader.exec_module(fix_res)


def aars_in(d):
    return [os.path.join(d, f) for f in sorted(os.listdir(d)) if f.endswith('.aar')] if os.path.isdir(d) else []


def cmd_classes(aar_dir, out):
    shutil.rmtree(out, ignore_errors=True)   # the holder module has no sources of its own
    os.makedirs(out)
    n = 0
    for path in aars_in(aar_dir):
        with zipfile.ZipFile(path) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    with z.open(name) as jf, zipfile.ZipFile(jf) as j:
                        for e in j.namelist():
                            if e.endswith('/') or e.upper().startswith('META-INF/MANIFEST') or e.endswith('module-info.class'):
                                continue
                            j.extract(e, out)
        n += 1
    print('android_res classes: %d AARs -> %s' % (n, out))


def move_navigation(res):
    """aapt1 knows no res/navigation type: graphs move to res/xml, @navigation/ refs become @xml/,
    and R.navigation is added back to the app's R.java as aliases of the R.xml ids."""
    nav = os.path.join(res, 'navigation')
    if not os.path.isdir(nav):
        return []
    xml = os.path.join(res, 'xml')
    os.makedirs(xml, exist_ok=True)
    names = []
    for f in sorted(os.listdir(nav)):
        if os.path.exists(os.path.join(xml, f)):
            sys.exit('res/navigation/%s clashes with res/xml/%s' % (f, f))
        shutil.move(os.path.join(nav, f), os.path.join(xml, f))
        names.append(f.rsplit('.', 1)[0])
    os.rmdir(nav)
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(root, f)
                s = open(p, encoding='utf-8').read()
                if '@navigation/' in s:
                    open(p, 'w', encoding='utf-8').write(s.replace('@navigation/', '@xml/'))
    return names


def add_navigation_class(r_java, names):
    s = open(r_java, encoding='utf-8').read()
    body = ''.join('        public static final int %s = R.xml.%s;\n' % (n, n) for n in names)
    i = s.rindex('}')
    open(r_java, 'w', encoding='utf-8').write(
        s[:i] + '    public static final class navigation {\n' + body + '    }\n' + s[i:])


def cmd_res(a):
    b = os.path.abspath(a.basedir)
    t = os.path.join(b, 'target')
    aar_dir, gen = os.path.join(t, 'aar'), os.path.join(t, 'generated-sources', 'r')
    for d in (aar_dir, gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    res_dirs, packages = [], []
    for path in aars_in(a.aars or os.path.join(t, 'aar-files')):
        d = os.path.join(aar_dir, os.path.basename(path)[:-4])
        with zipfile.ZipFile(path) as z:
            for n in z.namelist():
                if n.startswith('res/') or n == 'AndroidManifest.xml':
                    z.extract(n, d)
        m = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', m).group(1))
        r = os.path.join(d, 'res')
        if os.path.isdir(r) and os.listdir(r):
            res_dirs.append(r)

    # the app's own res/ goes through the same fixes, on a copy (aapt2 accepted forward @id refs, aapt1 not)
    src = os.path.abspath(a.src) if a.src else os.path.join(b, 'src', 'main')
    app_res = os.path.join(t, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(src, 'res'), app_res)
    nav_names = move_navigation(app_res)
    fix_res.main([app_res] + res_dirs)

    # aapt1 cannot parse API 35's resources.arsc (16-bit entry offsets); API 34's links fine.
    fw_dir = a.fw or os.path.join(t, 'android-fw')
    fw = os.path.join(t, 'android-fw.apk')
    with zipfile.ZipFile(fw, 'w', zipfile.ZIP_STORED) as z:
        for n in ('AndroidManifest.xml', 'resources.arsc'):
            z.write(os.path.join(fw_dir, n), n)

    manifest = os.path.join(src, 'AndroidManifest.xml')
    app_assets = os.path.join(src, 'assets')
    ap_ = os.path.join(t, 'resources.ap_')
    cmd = [a.aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', fw, '-J', gen, '-F', ap_, '-S', app_res]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(app_assets):
        cmd += ['-A', app_assets]
    extra = sorted(set(p for p in packages + a.extra_packages.split(':') if p and p != a.package))
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if p.returncode != 0:
        print('\n'.join(l for l in p.stdout.splitlines() if l.strip() and 'warning' not in l.lower()))
        sys.exit('aapt failed (exit %d)' % p.returncode)
    if nav_names:
        add_navigation_class(os.path.join(gen, *a.package.split('.'), 'R.java'), nav_names)

    tc = os.path.join(t, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tc, exist_ok=True)
    with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_resources=%s\n' % app_res)
        f.write('android_merged_assets=%s\n' % app_assets)
        f.write('android_resource_apk=%s\n' % ap_)
        f.write('android_custom_package=%s\n' % a.package)
    print('android_res res: %d AARs, %d res folders, R for %d packages -> %s' % (
        len(packages), len(res_dirs), len(extra) + 1, os.path.relpath(ap_, b)))


def main():
    ap = argparse.ArgumentParser()
    sub = ap.add_subparsers(dest='cmd', required=True)
    c = sub.add_parser('classes'); c.add_argument('aar_dir'); c.add_argument('out')
    r = sub.add_parser('res')
    r.add_argument('--package', required=True)
    r.add_argument('--basedir', default='.', help='module folder; target/ lives here')
    r.add_argument('--src', help='folder with AndroidManifest.xml, res/, assets/ (default BASEDIR/src/main)')
    r.add_argument('--extra-packages', default='', help='more packages to write R for, colon-separated')
    r.add_argument('--aars'); r.add_argument('--fw')
    r.add_argument('--aapt', default=os.environ.get('AAPT', 'aapt'))
    a = ap.parse_args()
    cmd_classes(a.aar_dir, a.out) if a.cmd == 'classes' else cmd_res(a)


if __name__ == '__main__':
    main()
