#!/usr/bin/env python3
"""Collect every R.<type>.<name> the sources read, and per layout the views looked up in it."""
import os, re, json, sys, collections

ROOT = sys.argv[1] if len(sys.argv) > 1 else '.'
SRC = os.path.join(ROOT, 'src/main/java')
TYPES = 'id|layout|string|drawable|color|dimen|style|attr|styleable|anim|animator|array|bool|integer|menu|mipmap|plurals|raw|xml|font|interpolator|transition'

files = {}
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(d, f)
            files[os.path.relpath(p, SRC)] = open(p, encoding='utf-8', errors='replace').read()

def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', lambda m: '\n' * m.group(0).count('\n'), s, flags=re.S)
    s = re.sub(r'(?m)//[^\n"]*$', '', s)
    return s

refs = collections.defaultdict(set)          # type -> names
per_file = {}
uses = collections.defaultdict(list)          # (type,name) -> [(file, pos)]
class_index = collections.defaultdict(set)    # simple class name -> fqcn
kinds = {}                                    # fqcn -> 'interface'|'abstract'|'class'
for rel, s in files.items():
    m = re.search(r'(?m)^package\s+([\w.]+)', s)
    pkg = m.group(1) if m else ''
    for cm in re.finditer(r'(?m)^\s*((?:public|private|protected|internal|open|abstract|final|sealed|data|static|\s)*)(class|interface|object)\s+(\w+)', s):
        # top-level-ish; nested ones are found too (good enough, indexed as pkg.Name)
        fq = pkg + '.' + cm.group(3)
        class_index[cm.group(3)].add(fq)
        kinds[fq] = 'interface' if cm.group(2) == 'interface' else ('abstract' if 'abstract' in cm.group(1) or 'sealed' in cm.group(1) else 'class')

for rel, s0 in files.items():
    if rel.endswith('/R.java'):
        continue
    s = strip_comments(s0)
    imports_android_R = re.search(r'(?m)^import\s+android\.R;?\s*$', s) is not None
    aliases = re.findall(r'(?m)^import\s+[\w.]+\.R\s+as\s+(\w+)', s)
    pat = r'(?<![\w])((?:[a-z][\w]*\.)*)(R|' + '|'.join(map(re.escape, aliases) or ['R']) + r')\.(' + TYPES + r')\.(\w+)' if aliases else \
          r'(?<![\w])((?:[a-z][\w]*\.)*)(R)\.(' + TYPES + r')\.(\w+)'
    found = []
    for m in re.finditer(pat, s):
        prefix = m.group(1)
        if prefix == 'android.' or (prefix == '' and m.group(2) == 'R' and imports_android_R):
            continue
        if prefix.startswith(('androidx.', 'com.google.android.material.')):
            continue
        t, n = m.group(3), m.group(4)
        refs[t].add(n)
        found.append((t, n, m.start(), m.end()))
        uses[(t, n)].append((rel, m.start()))
    per_file[rel] = found

out = {'refs': {t: sorted(v) for t, v in refs.items()}}

# ---------- views looked up per file ----------
def imports_of(s):
    d = {}
    for m in re.finditer(r'(?m)^import\s+([\w.]+)\.(\w+)(?:\s+as\s+(\w+))?;?\s*$', s):
        d[m.group(3) or m.group(2)] = m.group(1) + '.' + m.group(2)
    return d

def var_type(s, name):
    # Kotlin: name: Type   Java: Type name
    m = re.search(r'\b(?:val|var)\s+' + re.escape(name) + r'\s*:\s*([\w.]+)', s)
    if m: return m.group(1)
    m = re.search(r'(?:lateinit\s+var|private|protected|public|final|\(|,|\n)\s*' + re.escape(name) + r'\s*:\s*([A-Z][\w.]*)', s)
    if m: return m.group(1)
    m = re.search(r'\b([A-Z][\w.]*)(?:<[^<>;=]*>)?\s+' + re.escape(name) + r'\s*[;=,)]', s)
    if m and m.group(1) not in ('return', 'new'): return m.group(1)
    return None

def sibling_text(rel):
    d, b = os.path.split(rel)
    base = b.split('.')[0]
    return ''.join(files[os.path.join(d, f)] for f in os.listdir(os.path.join(SRC, d)) if f.split('.')[0] == base and os.path.join(d, f) in files)

lookups = {}  # rel -> {id: type-simple-name}
containers = {}
for rel, s0 in files.items():
    if rel.endswith('/R.java'):
        continue
    s = strip_comments(s0)
    d = {}
    idre = r'(?:(?:[a-z]\w*\.)*R|\w+R)\.id\.(\w+)'
    for m in re.finditer(r'Utils\.(?:c|findRequiredViewAsType|findOptionalViewAsType|castView)\(\s*\w+\s*,\s*' + idre + r'\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class', s):
        d.setdefault(m.group(1), set()).add(m.group(2))
    for m in re.finditer(r'Utils\.(?:b|a|findRequiredView|findOptionalView)\(\s*\w+\s*,\s*' + idre, s):
        d.setdefault(m.group(1), set()).add('View')
    for m in re.finditer(r'@BindView\(\s*' + idre + r'\s*\)\s*(?:@\w+\s*)*(?:(?:public|private|protected|internal|lateinit|var|static)\s+)*(?:(\w+)\s*:\s*([\w.]+)|([\w.]+)\s+\w+)', s):
        d.setdefault(m.group(1), set()).add(m.group(3) or m.group(4))
    for m in re.finditer(r'(?:findViewById|requireViewById|findChildViewById|findView|bindView|find|bind|optionalView|view)\s*(?:<\s*([\w.]+)(?:<[^<>]*>)?\s*>)?\s*\(\s*(?:[\w.]+\s*,\s*)?' + idre + r'\s*\)', s):
        idn = m.group(2)
        t = m.group(1)
        if t == 'View':
            ma = re.match(r'\s*as\??\s+([\w.]+)', s[m.end():m.end() + 60])
            if ma: t = ma.group(1)
        if not t:
            before = s[max(0, m.start() - 200):m.start()]
            after = s[m.end():m.end() + 60]
            ma = re.match(r'\s*as\??\s+([\w.]+)', after)
            mc = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.()]*\.)?$', before)
            mv = re.search(r'(?:\b(\w+)\s*(?::\s*([\w.]+))?\s*=\s*(?:\([^()]*\)\s*)?[\w.()\[\]?!]*)$', before)
            mt = re.search(r'\b([A-Z][\w.]*)\s+\w+\s*=\s*[\w.()]*$', before)
            if ma: t = ma.group(1)
            elif mc: t = mc.group(1)
            elif mt: t = mt.group(1)
            elif mv and mv.group(2): t = mv.group(2)
            elif mv and mv.group(1):
                name = mv.group(1)
                t = var_type(s, name) or var_type(sibling_text(rel), name)
            if m.group(0).startswith(('findViewById', 'requireViewById', 'findChildViewById')) or t:
                t = t or 'View'
            else:
                continue
        d.setdefault(idn, set()).add(t)
    for m in re.finditer(r'\.(?:replace|add)\(\s*' + idre, s):
        d.setdefault(m.group(1), set()).add('FrameLayout')
    # fragment containers handed to helpers or looked up by id
    for m in re.finditer(r'(?:findFragmentById\(\s*|(?:replace|add)\w*Fragment\w*\([^;]{0,120}?)' + idre, s):
        d.setdefault(m.group(1), set()).add('FrameLayout')
    lookups[rel] = {k: sorted(v) for k, v in d.items()}

# merge X_ViewBinding into X
for rel in list(lookups):
    if rel.endswith('_ViewBinding.java'):
        tgt = rel[:-len('_ViewBinding.java')]
        for ext in ('.java', '.kt'):
            if tgt + ext in lookups:
                for k, v in lookups[rel].items():
                    lookups[tgt + ext].setdefault(k, [])
                    lookups[tgt + ext] = dict(lookups[tgt + ext]); lookups[tgt + ext][k] = sorted(set(lookups[tgt + ext][k]) | set(v))

# layouts per file, with root info
layout_files = collections.defaultdict(set)
roots = {}
for rel, found in per_file.items():
    s = strip_comments(files[rel])
    for t, n, a, b in found:
        if t != 'layout': continue
        layout_files[n].add(rel)
        after = s[b:b + 120]
        before = s[max(0, a - 120):a]
        merge = re.match(r'\s*,\s*this\s*\)', after) or re.match(r'\s*,\s*this\s*,\s*true\s*\)', after)
        cast = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*inflate\(\s*(?:[\w.()]+,\s*)?$', before)
        asm = re.match(r'[^;\n]*?\)\s*as\??\s+([A-Z][\w.]*)', after)
        r = roots.setdefault(n, {})
        if merge: r['merge'] = True
        if cast: r['cast'] = cast.group(1); r['castfile'] = rel
        elif asm and 'inflate' in before[-60:]: r['cast'] = asm.group(1); r['castfile'] = rel

# orphan lookup files: files with lookups and no layout refs; attribute to files naming their class
has_layout = {rel for n in layout_files for rel in layout_files[n]}
orphans = {os.path.basename(rel).split('.')[0]: rel for rel in lookups if lookups[rel] and rel not in has_layout and not rel.endswith('_ViewBinding.java')}

def resolve(rel, t):
    s = files[rel]
    t = t.split('<')[0]
    if '.' in t and t[0].islower(): return t
    head = t.split('.')[0]
    imp = imports_of(s)
    if head in imp:
        base = imp[head]
        return base + t[len(head):]
    m = re.search(r'(?m)^package\s+([\w.]+)', s)
    pkg = m.group(1) if m else ''
    cand = class_index.get(head, set())
    if pkg + '.' + head in cand:
        return pkg + '.' + t
    return t  # bare: framework widget or unknown

layouts = {}
for n, rels in layout_files.items():
    ids = {}
    srcs = set(rels)
    for rel in rels:
        s = files[rel]
        for on, orel in orphans.items():
            if orel != rel and re.search(r'\b' + re.escape(on) + r'\b', s) and \
                    (os.path.dirname(orel) == os.path.dirname(rel) or
                     re.search(r'(?m)^import\s+' + re.escape(os.path.dirname(orel).replace('/', '.') + '.' + on) + r'\b', s)):
                srcs.add(orel)
    for rel in srcs:
        for k, ts in lookups.get(rel, {}).items():
            for t in ts:
                ids.setdefault(k, set()).add(resolve(rel, t))
    r = roots.get(n, {})
    if 'cast' in r:
        r['cast'] = resolve(r['castfile'], r['cast'])
    layouts[n] = {'ids': {k: sorted(v) for k, v in ids.items()}, 'root': r, 'files': sorted(rels)}
out['layouts'] = layouts
out['kinds'] = kinds

# string / plurals format arg counts
def extra_args(s, end):
    i = end
    while i < len(s) and s[i] in ' \t\n': i += 1
    if i >= len(s) or s[i] != ',': return 0
    depth = 0; n = 1; i += 1
    while i < len(s):
        c = s[i]
        if c in '([{': depth += 1
        elif c in ')]}':
            if depth == 0: return n
            depth -= 1
        elif c == ',' and depth == 0: n += 1
        elif c == '"':
            i += 1
            while i < len(s) and s[i] != '"':
                if s[i] == '\\': i += 1
                i += 1
        i += 1
    return n

fmt = {}
for rel, found in per_file.items():
    s = strip_comments(files[rel])
    for t, n, a, b in found:
        if t not in ('string', 'plurals'): continue
        before = s[max(0, a - 60):a]
        k = extra_args(s, b)
        if t == 'plurals' and re.search(r'getQuantityString\(\s*$|getQuantityText\(\s*$', before):
            k = max(0, k - 1)
        elif t == 'string' and not re.search(r'(getString|getText|format|string|String)\w*\(\s*$', before):
            k = 0
        fmt[(t, n)] = max(fmt.get((t, n), 0), k)
out['fmt'] = {f'{t}/{n}': k for (t, n), k in fmt.items()}

# how styleables / attrs / arrays / drawables are read
def ctx_of(t, n, w=80):
    res = []
    for rel, pos in uses[(t, n)]:
        s = files[rel]
        res.append(s[max(0, pos - w):pos + w].replace('\n', ' '))
    return res
out['ctx'] = {f'{t}/{n}': ctx_of(t, n) for (t, n) in uses if t in ('styleable', 'attr', 'array', 'drawable', 'anim', 'style', 'color', 'menu', 'integer', 'dimen')}
out['menu_files'] = {n: sorted({rel for rel, _ in uses[('menu', n)]}) for n in refs.get('menu', [])}
out['menu_ids'] = {}
for n, rels in out['menu_files'].items():
    ids = set()
    for rel in rels:
        s = strip_comments(files[rel])
        for m in re.finditer(r'(?:findItem\(\s*|case\s+|==\s*|\bid\s*==\s*)(?:[\w.]*R)\.id\.(\w+)|(?:[\w.]*R)\.id\.(\w+)\s*(?:->|,\s*(?:[\w.]*R)\.id\.\w+\s*->|==)', s):
            ids.add(m.group(1) or m.group(2))
    out['menu_ids'][n] = sorted(ids)
json.dump(out, open('target/resgen/collected.json', 'w'), indent=1, sort_keys=True)
print({t: len(v) for t, v in out['refs'].items()}, len(layouts))

# Phrase keys: Phrase.from(.., R.string.x).put("key", ..)
phrase = collections.defaultdict(set)
for rel, found in per_file.items():
    s = strip_comments(files[rel])
    consts = dict(re.findall(r'(\w+)\s*(?::\s*String)?\s*=\s*"([^"]*)"', s))
    for t, n, a, b in found:
        if t not in ('string', 'plurals'): continue
        if not re.search(r'Phrase\.from\(\s*(?:[^;]{0,60},\s*)?$', s[max(0, a - 80):a]): continue
        tail = s[b:b + 1200]
        end = tail.find('.format(')
        tail = tail[:end if end >= 0 else 600]
        for m in re.finditer(r'\.put(?:Optional)?\(\s*(?:"([^"]+)"|(\w+))', tail):
            k = m.group(1) or consts.get(m.group(2))
            if k: phrase[n].add(k)
out['phrase'] = {k: sorted(v) for k, v in phrase.items()}
json.dump(out, open('target/resgen/collected.json', 'w'), indent=1, sort_keys=True)
print('phrase', len(phrase))
# drawables read as bitmaps: every drawable named in a file that decodes resources to bitmaps
bm = set()
for rel, found in per_file.items():
    if 'decodeResource' in files[rel]:
        bm |= {n for t, n, a, b in found if t == 'drawable'}
out['bitmap_drawables'] = sorted(bm)
json.dump(out, open('target/resgen/collected.json', 'w'), indent=1, sort_keys=True)
# Phrase with a resource id passed in: the keys that file puts go to the strings it names, and to
# the strings that other files pass to its methods
for rel in list(files):
    s = strip_comments(files[rel])
    if not re.search(r'Phrase\.from\(\s*[^;]*?,\s*(?![\w.]*R\.string)\w+\s*\)', s): continue
    pvars = set(re.findall(r'(\w+)\s*=\s*Phrase\.from', s))
    keys = set()
    for v in pvars:
        keys |= set(re.findall(r'\b' + v + r'\s*\.\s*\w+\(\s*"(\w+)"', s))
    if not keys: continue
    names = {n for t, n, a, b in per_file[rel] if t == 'string' and n != 'app_name'}
    cls = os.path.basename(rel).split('.')[0]
    for rel2, s2 in files.items():
        if rel2 == rel: continue
        for m in re.finditer(r'\b' + cls + r'\.\w+\(([^;]*)', s2):
            names |= set(re.findall(r'R\.string\.(\w+)', m.group(1)[:300]))
    for n in names:
        phrase[n] |= keys
out['phrase'] = {k: sorted(v) for k, v in phrase.items()}
json.dump(out, open('target/resgen/collected.json', 'w'), indent=1, sort_keys=True)
print('phrase', len(phrase))
