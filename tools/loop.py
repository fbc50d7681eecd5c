#!/usr/bin/env python3
"""The big loop: the largest group of excluded files that refer to each other in a cycle (none can
come into the build alone), with the excluded files it needs; the files the README keeps out for good
are left out. Compiles that set against target/classes (run `mvn compile` first) and lists the names
it uses that no file declares. Run from the repo root: python3 tools/loop.py [--nocompile|--parse];
CLOSOUT=dir picks the output folder (default /tmp/clos): bigscc.txt, bigclos.txt, k.log (kotlinc),
j.log (javac), missing.txt (name, count, files); CLOSFILES=list compiles that list instead."""
import os, re, subprocess, sys, collections, shutil
ROOT = os.getcwd()
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs')
RDIR = os.path.join(ROOT, 'target/generated-sources/r')
import fcntl, time
_slot = None
while _slot is None and '--parse' not in sys.argv and '--nocompile' not in sys.argv:
    for i in range(4):
        fh = open(f'/tmp/fixpoint-slot-{i}', 'w')
        try:
            fcntl.flock(fh, fcntl.LOCK_EX | fcntl.LOCK_NB); _slot = fh; break
        except OSError: fh.close()
    if _slot is None: time.sleep(10)
OUT = os.environ.get('CLOSOUT', '/tmp/clos'); os.makedirs(OUT, exist_ok=True)
M2 = os.path.expanduser('~/.m2/repository')
KV = '1.9.25'
KC = ':'.join(os.path.join(M2, p) for p in [
    f'org/jetbrains/kotlin/kotlin-compiler-embeddable/{KV}/kotlin-compiler-embeddable-{KV}.jar',
    f'org/jetbrains/kotlin/kotlin-stdlib/{KV}/kotlin-stdlib-{KV}.jar',
    'org/jetbrains/annotations/13.0/annotations-13.0.jar',
    f'org/jetbrains/kotlin/kotlin-script-runtime/{KV}/kotlin-script-runtime-{KV}.jar',
    'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    f'org/jetbrains/kotlin/kotlin-daemon-embeddable/{KV}/kotlin-daemon-embeddable-{KV}.jar',
    'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar'])
PARCELIZE = os.path.join(M2, f'org/jetbrains/kotlin/kotlin-parcelize-compiler/{KV}/kotlin-parcelize-compiler-{KV}.jar')
EXCL = os.path.join(ROOT, 'excluded-sources.txt')
if not os.path.exists(KC.split(':')[0]):
    subprocess.run(['mvn', '-q', '-ntp', 'dependency:get', '-Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:' + KV], check=True)
cpf = os.path.join(OUT, 'cp.txt')
if not os.path.exists(cpf):
    subprocess.run(['mvn', '-q', '-ntp', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpf, '-DincludeScope=compile'], check=True)
CP = os.path.join(ROOT, 'target/classes') + ':' + open(cpf).read().strip()
def allfiles(base):
    out = []
    for d, _, fs in os.walk(base):
        for f in fs:
            if f.endswith('.java') or f.endswith('.kt'):
                out.append(os.path.relpath(os.path.join(d, f), base))
    return sorted(out)

files = allfiles(SRC)
excluded = set(l.strip() for l in open(EXCL) if l.strip() and not l.startswith('#')) if os.path.exists(EXCL) else set()
if '--reset' in sys.argv: excluded = set()

# ---- index ----
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
imp_re = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', re.M)
kt_decl = re.compile(r'^(?:(?:public|internal|private|protected|data|sealed|abstract|open|enum|annotation|inline|value|expect|actual|const|fun|suspend|inner)\s+)*(?:class|interface|object|typealias|fun\s*(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?|val\s+(?:[\w.<>?, ]+\.)?|var\s+(?:[\w.<>?, ]+\.)?)\s*`?(\w+)', re.M)
java_decl = re.compile(r'^(?:public\s+|abstract\s+|final\s+)*(?:class|interface|enum|@interface|record)\s+(\w+)', re.M)
word_re = re.compile(r'[A-Za-z_]\w*')
dotted_re = re.compile(r'\b[a-z]\w*(?:\.\w+)+')
info = {}
decl_index = collections.defaultdict(set)  # (pkg,name)->files
for f in files:
    t = open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read()
    m = pkg_re.search(t); pkg = m.group(1) if m else ''
    names = set()
    if f.endswith('.java'):
        names.add(os.path.basename(f)[:-5])
        names.update(java_decl.findall(t))
    else:
        names.update(kt_decl.findall(t))
        stem = os.path.basename(f)[:-3].replace('.', '_')
        names.add(stem + 'Kt')
    imports = imp_re.findall(t)
    words = set(word_re.findall(t))
    dotted = set(dotted_re.findall(t))
    info[f] = (pkg, names, imports, words, dotted)
    for n in names: decl_index[(pkg, n)].add(f)

# reverse refs
refs = collections.defaultdict(set)  # file -> files referencing it
for f, (pkg, names, imports, words, dotted) in info.items():
    imported_simple = {}
    star = set()
    for q, s in imports:
        if s: star.add(q)
        else:
            parts = q.split('.')
            # try (pkg, name) for any prefix split
            for i in range(len(parts) - 1, 0, -1):
                key = ('.'.join(parts[:i]), parts[i])
                if key in decl_index:
                    for g in decl_index[key]: refs[g].add(f)
                    break
            imported_simple[parts[-1]] = q
    for w in words:
        key = (pkg, w)
        if key in decl_index and w not in imported_simple:
            for g in decl_index[key]:
                if g != f: refs[g].add(f)
        for sp in star:
            k2 = (sp, w)
            if k2 in decl_index:
                for g in decl_index[k2]: refs[g].add(f)
    for d in dotted:
        parts = d.split('.')
        for i in range(len(parts) - 1, 0, -1):
            key = ('.'.join(parts[:i]), parts[i])
            if key in decl_index:
                for g in decl_index[key]:
                    if g != f: refs[g].add(f)
                break


excluded = set(l.strip() for l in open(EXCL) if l.strip())
# files the README keeps out for good are not part of the loop
staysout = set(subprocess.run(['python3', os.path.join(ROOT, 'tools/staysout.py'), ROOT], capture_output=True, text=True).stdout.split())
excluded -= staysout
fwd = collections.defaultdict(set)
for g, rs in refs.items():
    for r in rs: fwd[r].add(g)
# Tarjan (iterative) over excluded files
sys.setrecursionlimit(100000)
idx = {}; low = {}; st = []; on = set(); sccs = []; c = [0]
for v0 in sorted(excluded):
    if v0 in idx: continue
    stack = [(v0, iter(sorted(w for w in fwd[v0] if w in excluded)))]
    idx[v0] = low[v0] = c[0]; c[0] += 1; st.append(v0); on.add(v0)
    while stack:
        v, it = stack[-1]
        nxt = next(it, None)
        if nxt is not None:
            if nxt not in idx:
                idx[nxt] = low[nxt] = c[0]; c[0] += 1; st.append(nxt); on.add(nxt)
                stack.append((nxt, iter(sorted(w for w in fwd[nxt] if w in excluded))))
            elif nxt in on: low[v] = min(low[v], idx[nxt])
        else:
            stack.pop()
            if stack: low[stack[-1][0]] = min(low[stack[-1][0]], low[v])
            if low[v] == idx[v]:
                comp = []
                while True:
                    w = st.pop(); on.discard(w); comp.append(w)
                    if w == v: break
                sccs.append(comp)
sccs.sort(key=len, reverse=True)
big = set(sccs[0])
clos = set(big); todo = list(big)
while todo:
    g = todo.pop()
    for h in fwd[g]:
        if h in excluded and h not in clos: clos.add(h); todo.append(h)
open(OUT + '/bigscc.txt', 'w').write('\n'.join(sorted(big)) + '\n')
open(OUT + '/bigclos.txt', 'w').write('\n'.join(sorted(clos)) + '\n')
import pickle; pickle.dump((dict(fwd), excluded, big, clos), open(OUT + '/graph.pkl', 'wb'))
print('sccs top sizes', [len(s) for s in sccs[:5]], 'closure', len(clos), flush=True)
if '--nocompile' in sys.argv: sys.exit(0)
if os.environ.get('CLOSFILES'): clos = set(l.strip() for l in open(os.environ['CLOSFILES']) if l.strip())
d = OUT + '/src'
if '--parse' in sys.argv: kl = open(OUT + '/k.log').read(); jl = open(OUT + '/j.log').read()
else:
  if 1:
    d = OUT + '/src'; shutil.rmtree(d, ignore_errors=True)
    for f in clos:
        p = os.path.join(d, f); os.makedirs(os.path.dirname(p), exist_ok=True); shutil.copy(os.path.join(SRC, f), p)
    kts = [os.path.join(d, f) for f in clos if f.endswith('.kt')]
    kout = OUT + '/kout'; shutil.rmtree(kout, ignore_errors=True)
    open(OUT + '/kargs', 'w').write('\n'.join(kts))
    r = subprocess.run(['java', '-Xmx6g', '-Xss8m', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-nowarn',
                        '-jvm-target', '17', '-Xjvm-default=all-compatibility', '-Xnullability-annotations=@android.annotation:warn', '-cp', CP, '-d', kout,
                        '-Xjava-source-roots=' + d, '-Xfriend-paths=' + os.path.join(ROOT, 'target/classes'), '@' + OUT + '/kargs', '-Xplugin=' + PARCELIZE], capture_output=True, text=True)
    kl = r.stdout + r.stderr; open(OUT + '/k.log', 'w').write(kl)
    javas = [os.path.join(d, f) for f in clos if f.endswith('.java')]
    open(OUT + '/jargs', 'w').write('\n'.join(javas))
    jo = OUT + '/jout'; shutil.rmtree(jo, ignore_errors=True)
    r = subprocess.run(['javac', '-J-Xmx5g', '-J-Xss8m', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '--release', '17',
                        '-cp', CP + ':' + kout, '-d', jo, '-sourcepath', d, '@' + OUT + '/jargs'], capture_output=True, text=True)
    jl = r.stdout + r.stderr; open(OUT + '/j.log', 'w').write(jl)
# names declared anywhere (src + stubs)
declared = set(n for (p, n) in decl_index)
for f in allfiles(STUBS):
    declared.add(os.path.basename(f).rsplit('.', 1)[0])
    t = open(os.path.join(STUBS, f), errors='replace').read()
    declared.update(java_decl.findall(t)); declared.update(kt_decl.findall(t))
miss = collections.defaultdict(set)
for m in re.finditer(r'^(\S+\.java):\d+: error: cannot find symbol\n(?:.*\n){2}\s*symbol:\s+(?:class|variable|package) (\w+)', jl, re.M):
    n = m.group(2)
    if n[0].isupper() and n not in declared: miss[n].add(os.path.relpath(m.group(1), d))
for m in re.finditer(r'^(\S+\.java):\d+: error: package ([\w.]+) does not exist', jl, re.M):
    pass
for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+\.kt):\d+:\d+:? (?:error: )?[Uu]nresolved reference: (\w+)', kl, re.M):
    n = m.group(2)
    if n[0].isupper() and n not in declared: miss[n].add(os.path.relpath(m.group(1), d))
nerr = len(re.findall(r'^\S+\.java:\d+: error', jl, re.M)) + len(re.findall(r'^\S+\.kt:\d+:\d+: error', kl, re.M))
with open(OUT + '/missing.txt', 'w') as fh:
    for n, fs in sorted(miss.items(), key=lambda x: -len(x[1])):
        fh.write(f'{n}\t{len(fs)}\t' + ' '.join(sorted(fs)) + '\n')
print('errors', nerr, 'missing names', len(miss))
