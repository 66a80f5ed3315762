#!/usr/bin/env python3
"""Rewrites the patternset not-compiled in pom.xml: compiles src/main/java (with stubs/ and the generated R) by
fixpoint, Kotlin then javac, and lists every file that fails or needs one that does. Usage: build/not-compiled.py REPO [--write]"""
import os, re, subprocess, sys, shutil, glob
repo = os.path.abspath(sys.argv[1]); write = '--write' in sys.argv
M2 = os.path.expanduser('~/.m2/repository')
K = '2.2.21'
kcp = ':'.join([f'{M2}/org/jetbrains/kotlin/{a}/{K}/{a}-{K}.jar' for a in
      ['kotlin-compiler-embeddable','kotlin-stdlib','kotlin-script-runtime','kotlin-reflect','kotlin-daemon-embeddable']] +
      [f'{M2}/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
       f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.1/kotlinx-coroutines-core-jvm-1.8.1.jar',
       f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
parc = f'{M2}/org/jetbrains/kotlin/kotlin-parcelize-compiler/{K}/kotlin-parcelize-compiler-{K}.jar'
r0 = subprocess.run(['mvn','-q','-B','generate-sources'],cwd=repo,capture_output=True,text=True)
if r0.returncode: print(r0.stdout[-3000:]); sys.exit('mvn generate-sources failed (aapt?)')
cpf = '/tmp/fp-cp-' + os.path.basename(repo) + '.txt'
subprocess.run(['mvn','-q','-B','-o','dependency:build-classpath','-DexcludeTypes=aar','-Dmdep.outputFile='+cpf],cwd=repo,capture_output=True)
cp = open(cpf).read().strip() + ':' + ':'.join(sorted(glob.glob(f'{repo}/target/aar/*/classes.jar') + glob.glob(f'{repo}/target/aar/*/libs/*.jar')))
src = f'{repo}/src/main/java'
allfiles = sorted(os.path.relpath(os.path.join(d,f),src) for d,_,fs in os.walk(src) for f in fs if f.endswith(('.java','.kt')))
excluded = {'androidx/recyclerview/R.java'}
extra = [f'{repo}/stubs', f'{repo}/target/generated-sources/r']
W = '/tmp/fp-' + os.path.basename(repo)
def stage():
    shutil.rmtree(W, ignore_errors=True); os.makedirs(W+'/src')
    for f in allfiles:
        if f in excluded: continue
        d = os.path.join(W,'src',f); os.makedirs(os.path.dirname(d), exist_ok=True); shutil.copy(os.path.join(src,f), d)
def rel(p):
    p = os.path.abspath(p)
    if p.startswith(W+'/src/'): return p[len(W)+5:]
    return None
it = 0
while True:
    it += 1
    stage()
    kt = [os.path.join(W,'src',f) for f in allfiles if f.endswith('.kt') and f not in excluded]
    kt += [p for e in extra for p in glob.glob(e+'/**/*.kt', recursive=True)]
    args = ['java','-Xmx3g','-cp',kcp,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-nowarn','-jvm-target','17','-no-stdlib','-no-reflect',
            '-Xplugin='+parc,'-cp',cp,'-d',W+'/kout', W+'/src'] + extra
    r = subprocess.run(args, capture_output=True, text=True)
    bad = set()
    for m in re.finditer(r'^(/\S+?\.kt):\d+:\d+: error', r.stdout + r.stderr, re.M):
        f = rel(m.group(1));
        if f: bad.add(f)
    if r.returncode != 0 and not bad:
        print((r.stdout+r.stderr)[-4000:]); sys.exit('kotlin failed outside the project files')
    if bad:
        print(f'iter {it}: kotlin excludes {len(bad)}', flush=True); excluded |= bad; continue
    javas = [os.path.join(W,'src',f) for f in allfiles if f.endswith('.java') and f not in excluded]
    javas += [p for e in extra for p in glob.glob(e+'/**/*.java', recursive=True)]
    open(W+'/jfiles','w').write('\n'.join(javas))
    r = subprocess.run(['javac','-J-Xmx2g','--release','17','-nowarn','-Xmaxerrs','100000','-proc:none','-d',W+'/jout','-cp',W+'/kout:'+cp,'@'+W+'/jfiles'], capture_output=True, text=True)
    for m in re.finditer(r'^(/\S+?\.java):\d+: error', r.stdout+r.stderr, re.M):
        f = rel(m.group(1))
        if f: bad.add(f)
    if r.returncode != 0 and not bad:
        print((r.stdout+r.stderr)[-4000:]); sys.exit('javac failed outside the project files')
    if bad:
        print(f'iter {it}: javac excludes {len(bad)}', flush=True); excluded |= bad; continue
    break
print(f'compiles: {len(allfiles)-len(excluded)} of {len(allfiles)}; excluded {len(excluded)}')
open(W+'/excluded.txt','w').write('\n'.join(sorted(excluded))+'\n')
if write:
    groups = {}
    for f in sorted(excluded - {'androidx/recyclerview/R.java'}):
        groups.setdefault(os.path.dirname(f), []).append(f)
    lines = []
    for d in sorted(groups):
        n_all = len([f for f in allfiles if os.path.dirname(f) == d])
        lines.append(f'                <!-- {d}/ -->')
        if len(groups[d]) == n_all and n_all > 3:
            lines.append(f'                <exclude name="{d}/*"/>')
        else:
            lines += [f'                <exclude name="{f}"/>' for f in groups[d]]
    pom = open(repo+'/pom.xml').read()
    pom = re.sub(r'(<!--NOT-COMPILED-->\n).*?(              </patternset>)', lambda m: m.group(1)+'\n'.join(lines)+'\n'+m.group(2), pom, flags=re.S)
    open(repo+'/pom.xml','w').write(pom)
    print('pom.xml written')
