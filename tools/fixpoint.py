#!/usr/bin/env python3
"""Keeps excluded-sources.txt: compiles the files it doesn't list with kotlinc, then javac (in
target/fp, outside Maven), and adds each file that fails, with the files that refer to it, until
the rest compiles. Run from the repo root: python3 tools/fixpoint.py [--reset]
(--reset starts from an empty list). The logs of each round are target/fp/k*.log and j*.log."""
import os, re, subprocess, sys, collections, shutil
ROOT = os.getcwd()
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs')
RDIR = os.path.join(ROOT, 'target/generated-sources/r')
import fcntl, time
# at most 3 fixpoint runs at once on this machine (memory): wait for a free slot
_slot = None
while _slot is None:
    for i in range(3):
        fh = open(f'/tmp/fixpoint-slot-{i}', 'w')
        try:
            fcntl.flock(fh, fcntl.LOCK_EX | fcntl.LOCK_NB); _slot = fh; break
        except OSError:
            fh.close()
    if _slot is None:
        print('waiting for a free compile slot...', flush=True); time.sleep(10)
WORK = os.environ.get('FPWORK', os.path.join(ROOT, 'target/fp'))
os.makedirs(WORK, exist_ok=True)
if os.environ.get('CPFILE'):
    CP = open(os.environ['CPFILE']).read().strip()
else:
    # the worktree's own class path: R, AAR classes (target/classes) and the pom's jars
    subprocess.run(['mvn', '-q', '-ntp', 'generate-sources'], check=True)
    cpf = os.path.join(WORK, 'cp.txt')
    subprocess.run(['mvn', '-q', '-ntp', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpf, '-DincludeScope=compile'], check=True)
    CP = os.path.join(ROOT, 'target/classes') + ':' + open(cpf).read().strip()
# kotlinc: the embeddable compiler (the one the Parcelize plugin is built for)
M2 = os.path.expanduser('~/.m2/repository')
KV = '1.9.25'
subprocess.run(['mvn', '-q', '-ntp', 'dependency:get', '-Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:' + KV], check=True)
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

def closure(start):
    out = set(start); todo = list(start)
    while todo:
        g = todo.pop()
        for r in refs.get(g, ()):
            if r not in out: out.add(r); todo.append(r)
    return out

def save():
    with open(EXCL, 'w') as fh:
        for f in sorted(excluded): fh.write(f + '\n')

def lay():
    d = os.path.join(WORK, 'src')
    shutil.rmtree(d, ignore_errors=True)
    for f in files:
        if f in excluded: continue
        p = os.path.join(d, f); os.makedirs(os.path.dirname(p), exist_ok=True)
        os.link(os.path.join(SRC, f), p)
    return d

err_re = re.compile(r'^(?:e: )?(?:file://)?([^\s:][^:\n]*\.(?:kt|java)):(?: \(|\d)', re.M)
def tofile(p, srcd):
    p = os.path.realpath(os.path.join(ROOT, p))
    if p.startswith(srcd + '/'): return os.path.relpath(p, srcd)
    return None

excluded = closure(excluded) & set(files) if excluded else excluded
it = 0
while True:
    it += 1
    srcd = lay()
    kts = [os.path.join(srcd, f) for f in files if f.endswith('.kt') and f not in excluded]
    kts += [os.path.join(STUBS, f) for f in allfiles(STUBS) if f.endswith('.kt')]
    kout = os.path.join(WORK, 'kout'); shutil.rmtree(kout, ignore_errors=True)
    argf = os.path.join(WORK, 'kargs'); open(argf, 'w').write('\n'.join(kts))
    r = subprocess.run(['java', '-Xmx6g', '-Xss8m', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-nowarn',
                        '-jvm-target', '17', '-Xjvm-default=all-compatibility', '-Xnullability-annotations=@android.annotation:warn', '-cp', CP, '-d', kout,
                        '-Xjava-source-roots=' + ','.join([srcd, STUBS, RDIR]), '@' + argf] + ['-Xplugin=' + PARCELIZE],
                       capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(os.path.join(WORK, f'k{it}.log'), 'w').write(out)
    bad = set()
    for m in err_re.finditer(out):
        f = tofile(m.group(1), srcd)
        if f: bad.add(f)
    if r.returncode != 0 and not bad:
        print('kotlin failed without file errors; see', os.path.join(WORK, f'k{it}.log')); print(out[-3000:]); sys.exit(1)
    if bad:
        new = closure(bad) - excluded
        excluded |= new; save()
        print(f'iter {it} kotlin: {len(bad)} bad, +{len(new)} -> excluded {len(excluded)}/{len(files)}', flush=True)
        continue
    javas = [os.path.join(srcd, f) for f in files if f.endswith('.java') and f not in excluded]
    for d in (STUBS, RDIR):
        javas += [os.path.join(d, f) for f in allfiles(d) if f.endswith('.java')]
    jout = os.path.join(WORK, 'jout'); shutil.rmtree(jout, ignore_errors=True)
    argf = os.path.join(WORK, 'jargs'); open(argf, 'w').write('\n'.join(javas))
    r = subprocess.run(['javac', '-J-Xmx5g', '-J-Xss8m', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '--release', '17',
                        '-cp', CP + ':' + kout, '-d', jout, '@' + argf], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(os.path.join(WORK, f'j{it}.log'), 'w').write(out)
    bad = set()
    for m in re.finditer(r'^([^\s:][^:\n]*\.java):\d+: error', out, re.M):
        f = tofile(m.group(1), srcd)
        if f: bad.add(f)
        elif r.returncode: print('error outside src:', m.group(1))
    if r.returncode != 0 and not bad:
        print('javac failed without src errors'); print(out[-3000:]); sys.exit(1)
    if bad:
        new = closure(bad) - excluded
        excluded |= new; save()
        print(f'iter {it} javac: {len(bad)} bad, +{len(new)} -> excluded {len(excluded)}/{len(files)}', flush=True)
        continue
    save(); print('clean at iteration', it, 'excluded', len(excluded), 'of', len(files)); break
