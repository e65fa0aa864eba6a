"""Usage: python3 tools/converge.py [ROOT] [--bring-in PREFIX ...]
Takes every file under each PREFIX (e.g. src/main/java/com/welnemex/android/utils) off pending-sources.txt,
then compiles again and again (mvn -o compile), putting each file that fails (or that imports a class
declared only in pending files) back on pending-sources.txt, until the build passes.
The last compiler output is in target/converge-last.log."""
import re, os, subprocess, sys, time
args = sys.argv[1:]
prefixes = []
if '--bring-in' in args:
    i = args.index('--bring-in'); prefixes = args[i+1:]; args = args[:i]
ROOT = os.path.abspath(args[0]) if args else os.getcwd()
os.chdir(ROOT)
PEND = 'pending-sources.txt'
def load():
    return set(l.strip() for l in open(PEND) if l.strip() and not l.startswith('#'))
# declarations index: fqn -> file
decl = {}
for d, _, fs in os.walk('src/main/java'):
    for f in fs:
        if not f.endswith(('.kt', '.java')): continue
        p = os.path.join(d, f); s = open(p, errors='replace').read()
        m = re.search(r'^package\s+([\w.]+)', s, re.M); pk = m.group(1) if m else ''
        for n in re.findall(r'^(?:public |internal |private |abstract |open |sealed |data |enum |inline |value |annotation |final |fun )*(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', s, re.M):
            decl.setdefault(pk + '.' + n, set()).add(p)
imports = {}
for d, _, fs in os.walk('src/main/java'):
    for f in fs:
        if not f.endswith(('.kt', '.java')): continue
        p = os.path.join(d, f); s = open(p, errors='replace').read()
        imports[p] = re.findall(r'^import\s+(?:static\s+)?([\w.`]+)', s, re.M)
def propagate(pend):
    changed = True
    while changed:
        changed = False
        for p, ims in imports.items():
            if p in pend: continue
            for i in ims:
                fs = decl.get(i.replace('`', ''))
                if fs and fs <= pend:
                    pend.add(p); changed = True; break
    return pend
it = 0
if prefixes:
    pend = load()
    keep = set(x for x in pend if not any(x.startswith(p.rstrip('/') + '/') or x == p for p in prefixes))
    print(f'bringing in {len(pend) - len(keep)} files', flush=True)
    open(PEND, 'w').write(''.join(x + '\n' for x in sorted(keep)))
while True:
    it += 1
    pend = propagate(load())
    open(PEND, 'w').write(''.join(x + '\n' for x in sorted(pend)))
    t = time.time()
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True, env=dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx3g')))
    out = r.stdout + r.stderr
    open(os.path.join(ROOT, 'target', 'converge-last.log'), 'w').write(out)
    bad = set()
    for m in re.finditer(r'(?:file://)?/[\w/.-]*/active-sources/src_main_java/([^:\s]+\.(?:kt|java))', out):
        if '[ERROR]' in out[max(0, m.start() - 30):m.start()] or True:
            bad.add('src/main/java/' + m.group(1))
    errs = [l for l in out.splitlines() if l.startswith('[ERROR]') and 'active-sources' in l]
    bad = set()
    for l in errs:
        m = re.search(r'active-sources/src_main_java/([^:\s\[]+\.(?:kt|java))', l)
        if m: bad.add('src/main/java/' + m.group(1))
    print(f'iter {it}: {len(pend)} pending, rc={r.returncode}, {len(errs)} errors in {len(bad)} files, {time.time()-t:.0f}s', flush=True)
    if r.returncode == 0: break
    if not bad:
        print('failed without file errors; see target/converge-last.log'); break
    open(PEND, 'w').write(''.join(x + '\n' for x in sorted(pend | bad)))
