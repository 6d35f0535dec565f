// The Android step of the Maven build (run by gmavenplus at initialize):
// AARs onto the class path, manifest merge, resources for Debian's aapt v1, R classes,
// Robolectric's build-system config and the filtered main source tree.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import java.security.MessageDigest
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def log = { String m -> println "[android] $m" }
File basedir = project.basedir
File out = new File(project.build.directory, 'android')
out.mkdirs()
String fwRes = '/usr/share/android-framework-res/framework-res.apk'
String appPkg = project.properties['android.package']
List<String> extraPkgs = (project.properties['android.extraPackages'] ?: '').trim().split(/\s+/).findAll { it } as List
String scriptHash = sha1(new File(basedir, 'build/android.groovy').bytes)
def ANDROID_NS = 'http://schemas.android.com/apk/res/android'
def TOOLS_NS = 'http://schemas.android.com/tools'

static String sha1(byte[] b) { MessageDigest.getInstance('SHA-1').digest(b).encodeHex().toString() }

static void unzip(File zip, File dir) {
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File f = new File(dir, e.name)
            if (!f.canonicalPath.startsWith(dir.canonicalPath)) return
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
        }
    }
}

static String run(List<String> cmd, File dir = null) {
    def pb = new ProcessBuilder(cmd).redirectErrorStream(true)
    if (dir) pb.directory(dir)
    def p = pb.start()
    String text = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    if (rc != 0) {
        String shown = text.readLines().findAll { !(it =~ /ResTable_typeSpec entry count inconsistent|Package not found for resource #01|^ResourceType W/) }.join('\n')
        throw new RuntimeException("command failed (${rc}): ${cmd.join(' ')}\n${shown}")
    }
    text
}

// ---------------------------------------------------------------- 5.1 AARs onto the class path
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def aars = []
File androidAll = null
def newSet = new LinkedHashSet()
project.artifacts.each { a ->
    if (a.artifactId == 'android-all') androidAll = a.file
    if (a.type != 'aar') { newSet << a; return }
    File dir = new File(out, "aar/${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) { unzip(a.file, dir); stamp.text = 'ok' }
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) new ZipOutputStream(new FileOutputStream(classes)).close()
    a.file = classes
    a.artifactHandler = jarHandler
    newSet << a
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { lib ->
        def extra = new DefaultArtifact(a.groupId, a.artifactId, a.versionRange, a.scope, 'jar',
                'aarlib-' + lib.name.replaceAll(/\.jar$/, ''), jarHandler)
        extra.file = lib
        newSet << extra
    }
    File mf = new File(dir, 'AndroidManifest.xml')
    String pkg = mf.exists() ? (mf.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    aars << [artifact: a, dir: dir, pkg: pkg]
}

// ---------------------------------------------------------------- filtered main source tree
File srcOut = new File(out, 'src')
def excluded = (project.properties['android.excluded'] ?: '').readLines()*.trim().findAll { it && !it.startsWith('#') }
File javaRoot = new File(basedir, 'src/main/java')
def wanted = [:]
[javaRoot, new File(basedir, 'stubs/sdk')].findAll { it.exists() }.each { root ->
    root.eachFileRecurse { f ->
        if (!f.file || !(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        String rel = root.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if (root == javaRoot && excluded.any { e -> e.endsWith('/') ? rel.startsWith(e) : rel == e }) return
        wanted[rel] = f
    }
}
if (srcOut.exists()) {
    srcOut.eachFileRecurse { f ->
        if (f.file) {
            String rel = srcOut.toPath().relativize(f.toPath()).toString().replace('\\', '/')
            if (!wanted.containsKey(rel)) f.delete()
        }
    }
}
wanted.each { rel, f ->
    File t = new File(srcOut, rel)
    if (!t.exists() || t.lastModified() != f.lastModified() || t.length() != f.length()) {
        t.parentFile.mkdirs()
        t.bytes = f.bytes
        t.lastModified = f.lastModified()
    }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(srcOut.path)
log "${wanted.size()} source files in the build, ${excluded.size()} exclusion entries"

// ---------------------------------------------------------------- 5.2 manifest merge
def dbf = DocumentBuilderFactory.newInstance()
dbf.namespaceAware = true
def parse = { File f -> dbf.newDocumentBuilder().parse(f) }
File appManifest = new File(basedir, 'src/main/AndroidManifest.xml')
def doc = appManifest.exists() ? parse(appManifest) : dbf.newDocumentBuilder().parse(new ByteArrayInputStream("<manifest xmlns:android='${ANDROID_NS}'><application/></manifest>".bytes))
def root = doc.documentElement
root.setAttribute('package', appPkg)
def childElems = { node -> (0..<node.childNodes.length).collect { node.childNodes.item(it) }.findAll { it.nodeType == 1 } }
def appEl = childElems(root).find { it.tagName == 'application' }
def keyOf = { el -> el.tagName + ':' + (el.getAttributeNS(ANDROID_NS, 'name') ?: '') }
def removed = [] as Set
def present = [:]
childElems(root).each { present[keyOf(it)] = it }
childElems(appEl).each { present[keyOf(it)] = it }
[root, appEl].each { p -> childElems(p).findAll { it.getAttributeNS(TOOLS_NS, 'node') == 'remove' }.each { removed << keyOf(it); p.removeChild(it) } }
def topTags = ['uses-permission', 'permission', 'uses-feature', 'queries', 'uses-permission-sdk-23']
def appTags = ['activity', 'activity-alias', 'service', 'receiver', 'provider', 'meta-data', 'uses-library', 'property']
aars.each { aar ->
    File mf = new File(aar.dir, 'AndroidManifest.xml')
    if (!mf.exists()) return
    def ld = parse(mf)
    def lroot = ld.documentElement
    childElems(lroot).each { el ->
        if (el.tagName in topTags) {
            String k = keyOf(el)
            if (el.tagName != 'queries' && (present.containsKey(k) || k in removed)) return
            def n = doc.importNode(el, true); root.insertBefore(n, appEl); present[k] = n
        } else if (el.tagName == 'application') {
            def attrs = el.attributes
            (0..<attrs.length).each { i ->
                def at = attrs.item(i)
                if (at.namespaceURI == ANDROID_NS && !appEl.hasAttributeNS(ANDROID_NS, at.localName) && at.localName in ['appComponentFactory'])
                    appEl.setAttributeNS(ANDROID_NS, 'android:' + at.localName, at.value)
            }
            childElems(el).each { c ->
                if (!(c.tagName in appTags)) return
                String k = keyOf(c)
                if (k in removed) return
                if (present.containsKey(k)) {
                    def mine = present[k]
                    childElems(c).findAll { it.tagName == 'meta-data' }.each { md ->
                        String mk = md.getAttributeNS(ANDROID_NS, 'name')
                        if (!childElems(mine).any { it.tagName == 'meta-data' && it.getAttributeNS(ANDROID_NS, 'name') == mk })
                            mine.appendChild(doc.importNode(md, true))
                    }
                    return
                }
                def n = doc.importNode(c, true); appEl.appendChild(n); present[k] = n
            }
        }
    }
}
if (!childElems(root).any { it.tagName == 'uses-sdk' }) {
    def sdk = doc.createElement('uses-sdk')
    sdk.setAttributeNS(ANDROID_NS, 'android:minSdkVersion', project.properties['android.minSdk'])
    sdk.setAttributeNS(ANDROID_NS, 'android:targetSdkVersion', project.properties['android.targetSdk'])
    root.insertBefore(sdk, root.firstChild)
}
// ${applicationId}, tools:* attributes
def cleanup
cleanup = { el ->
    def attrs = el.attributes
    def drop = []
    (0..<attrs.length).each { i ->
        def at = attrs.item(i)
        if (at.namespaceURI == TOOLS_NS || at.name.startsWith('xmlns:tools')) drop << at
        else if (at.value.contains('${applicationId}')) at.value = at.value.replace('${applicationId}', appPkg)
    }
    drop.each { el.removeAttributeNode(it) }
    childElems(el).each { cleanup(it) }
}
cleanup(root)
File mergedManifest = new File(out, 'AndroidManifest.xml')
def tf = TransformerFactory.newInstance().newTransformer()
tf.setOutputProperty(OutputKeys.INDENT, 'yes')
mergedManifest.withWriter('UTF-8') { w -> tf.transform(new DOMSource(doc), new StreamResult(w)) }

// ---------------------------------------------------------------- 5.3 resources as aapt v1 takes them
File resOut = new File(out, 'res')
def rewrites = []
def rewriteResDir = { File src, File dst, String name ->
    dst.deleteDir(); dst.mkdirs()
    def files = []
    src.eachFileRecurse { if (it.file) files << it }
    // macros of this folder
    def macros = [:]
    files.findAll { it.parentFile.name.startsWith('values') && it.name.endsWith('.xml') }.each { f ->
        (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    }
    def ids = new LinkedHashSet()
    def declaredIds = new HashSet()
    def navAliases = []
    files.each { f ->
        String dirName = f.parentFile.name
        String relDir = dirName
        String fname = f.name
        if (dirName == 'navigation' || dirName.startsWith('navigation-')) {
            String q = dirName.substring('navigation'.length())
            String base = fname.replaceAll(/\.xml$/, '')
            relDir = 'xml' + q
            fname = "navigation__${base}.xml"
            navAliases << [q: q, name: base]
            rewrites << "${name}: navigation ${dirName}/${f.name} -> ${relDir}/${fname}"
        }
        File t = new File(dst, relDir + '/' + fname)
        t.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { t.bytes = f.bytes; return }
        String s = f.getText('UTF-8')
        String before = s
        if (dirName.startsWith('values')) {
            s = s.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
            s = s.replaceAll(/<id(\s+name=)/, '<item type="id"$1').replaceAll(/<\/id>/, '</item>')
            s = s.replaceAll(/<dimen(\s+name="[^"]+")\s*>([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction"$1>$2</item>')
            s = s.replaceAll(/<attr\b[^>]*>/) { String tag -> tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag }
            (s =~ /<item\s+type="id"\s+name="([^"]+)"|<item\s+name="([^"]+)"\s+type="id"/).each { m -> declaredIds << (m[1] ?: m[2]) }
        }
        if (!macros.isEmpty()) s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
        (s =~ /@\+id\/([A-Za-z0-9_.]+)/).each { m -> ids << m[1] }
        if (s != before) rewrites << "${name}: ${dirName}/${f.name}"
        t.setText(s, 'UTF-8')
    }
    def fwd = ids.findAll { !declaredIds.contains(it) }
    if (fwd) {
        File v = new File(dst, 'values/zz_aapt_forward_ids.xml'); v.parentFile.mkdirs()
        v.setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + fwd.collect { "  <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
    }
    navAliases.groupBy { it.q }.each { q, list ->
        File v = new File(dst, "values${q}/zz_navigation.xml"); v.parentFile.mkdirs()
        v.setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + list.collect { "  <item type=\"navigation\" name=\"${it.name}\">@xml/navigation__${it.name}</item>" }.join('\n') + '\n</resources>\n', 'UTF-8')
    }
}
def resDirs = []
File appRes = new File(basedir, 'src/main/res')
if (appRes.exists()) {
    File d = new File(resOut, '0-app')
    rewriteResDir(appRes, d, 'app')
    resDirs << d
}
aars.eachWithIndex { aar, i ->
    File r = new File(aar.dir, 'res')
    if (!r.exists() || !r.list()) return
    File d = new File(resOut, "lib/${aar.artifact.groupId}-${aar.artifact.artifactId}")
    File stamp = new File(resOut, "lib/.${aar.artifact.groupId}-${aar.artifact.artifactId}.stamp")
    String key = scriptHash + ':' + aar.artifact.version
    if (!stamp.exists() || stamp.text != key) {
        rewriteResDir(r, d, aar.artifact.artifactId)
        stamp.text = key
    }
    resDirs << d
}
new File(out, 'res-rewrites.txt').text = rewrites.join('\n') + '\n'

// ---------------------------------------------------------------- 5.4 framework symbols newer than API 29
def fwPublic = [:] as HashMap
def fwTypeCounts = [:]
def fwTypeIds = [:]
run(['aapt', 'dump', 'resources', fwRes]).eachLine { l ->
    def m = l =~ /spec resource 0x01([0-9a-f]{2})([0-9a-f]{4}) android:([^\/]+)\/([^:]+): flags=0x([0-9a-f]+)/
    if (m.find()) {
        if ((Long.parseLong(m.group(5), 16) & 0x40000000L) != 0) fwPublic[(m.group(3) + "/" + m.group(4)).toString()] = true
        fwTypeIds[Integer.parseInt(m.group(1), 16)] = m.group(3)
    }
    def t = l =~ /^\s*type (\d+) configCount=\d+ entryCount=(\d+)/
    if (t.find()) fwTypeCounts[Integer.parseInt(t.group(1)) + 1] = Integer.parseInt(t.group(2))
}
def fwCountByName = [:]
fwTypeIds.each { id, n -> fwCountByName[n] = fwTypeCounts[id] }
def used = new TreeSet()
def scanText = { String s ->
    (s =~ /@\*?android:([a-z]+)\/([A-Za-z0-9_.]+)/).each { m -> used << (m[1] + "/" + m[2]).toString() }
    (s =~ /\?\*?android:(?:attr\/)?([A-Za-z0-9_.]+)/).each { m -> used << ("attr/" + m[1]).toString() }
    (s =~ /\sandroid:([A-Za-z0-9_]+)\s*=/).each { m -> used << ("attr/" + m[1]).toString() }
    (s =~ /<(?:item|attr)\s+name="android:([A-Za-z0-9_]+)"/).each { m -> used << ("attr/" + m[1]).toString() }
}
(resDirs).each { d -> d.eachFileRecurse { if (it.file && it.name.endsWith('.xml')) scanText(it.getText('UTF-8')) } }
scanText(mergedManifest.getText('UTF-8'))
def missing = used.findAll { !fwPublic.containsKey(it) }
def extApks = []
if (missing) {
    def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def found = []
    def knownFormats = [lStar: 'float']
    missing.each { sym ->
        def (type, name) = sym.split('/')
        String fname = name.replace('.', '_')
        try {
            def c = Class.forName("android.R\$${type}", false, cl)
            def fld = c.getField(fname)
            found << [type: type, name: name, id: fld.getInt(null)]
        } catch (Throwable e) {
            log "warning: android:${sym} is not public in android-all"
        }
    }
    // one stub package for each distinct type id of a type name
    def byType = found.groupBy { it.type }
    int stubs = byType.values().collect { l -> l.collect { (it.id >> 16) & 0xff }.unique().size() }.max() ?: 0
    (0..<stubs).each { k ->
        File sd = new File(out, "framework-ext/stub-${k}")
        sd.deleteDir(); new File(sd, 'res/values').mkdirs()
        def pub = []
        def defs = []
        byType.each { type, list ->
            def typeIds = list.collect { (it.id >> 16) & 0xff }.unique().sort()
            if (k >= typeIds.size()) return
            int tid = typeIds[k]
            def mine = list.findAll { ((it.id >> 16) & 0xff) == tid }
            int maxEntry = mine.collect { it.id & 0xffff }.max()
            def entries = new ArrayList(mine)
            Integer fwCount = fwCountByName[type]
            if (fwCount != null && maxEntry + 1 < fwCount)
                entries << [type: type, name: "zz_pad_${type}_${k}", id: (0x01 << 24) | (tid << 16) | (fwCount - 1)]
            entries.each { e ->
                pub << "<public type=\"${type}\" name=\"${e.name}\" id=\"0x${Integer.toHexString(e.id).padLeft(8, '0')}\"/>"
                switch (type) {
                    case 'attr': defs << "<attr name=\"${e.name}\" format=\"${knownFormats[e.name] ?: 'reference|string|integer|boolean|color|float|dimension|fraction'}\"/>"; break
                    case 'color': defs << "<color name=\"${e.name}\">#ff000000</color>"; break
                    case 'dimen': defs << "<dimen name=\"${e.name}\">0dp</dimen>"; break
                    case 'string': defs << "<string name=\"${e.name}\">${e.name}</string>"; break
                    case 'integer': defs << "<integer name=\"${e.name}\">0</integer>"; break
                    case 'bool': defs << "<bool name=\"${e.name}\">false</bool>"; break
                    case 'style': defs << "<style name=\"${e.name}\"/>"; break
                    default: defs << "<item type=\"${type}\" name=\"${e.name}\">@null</item>"
                }
            }
        }
        new File(sd, 'res/values/public.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + (defs + pub).join('\n') + '\n</resources>\n'
        new File(sd, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
        File apk = new File(out, "framework-ext/framework-ext-${k}.apk")
        run(['aapt', 'package', '-f', '-x', '-M', new File(sd, 'AndroidManifest.xml').path, '-S', new File(sd, 'res').path, '-F', apk.path])
        extApks << apk
    }
    log "declared ${found.size()} newer framework symbols in ${extApks.size()} stub package(s)"
}

// ---------------------------------------------------------------- 5.5 aapt package and R classes
File assets = new File(out, 'assets')
assets.deleteDir(); assets.mkdirs()
aars.each { aar -> File a = new File(aar.dir, 'assets'); if (a.exists()) a.eachFileRecurse { f -> if (f.file) { File t = new File(assets, a.toPath().relativize(f.toPath()).toString()); t.parentFile.mkdirs(); t.bytes = f.bytes } } }
File appAssets = new File(basedir, 'src/main/assets')
if (appAssets.exists()) appAssets.eachFileRecurse { f -> if (f.file) { File t = new File(assets, appAssets.toPath().relativize(f.toPath()).toString()); t.parentFile.mkdirs(); t.bytes = f.bytes } }
File rJava = new File(out, 'aapt-r'); rJava.deleteDir(); rJava.mkdirs()
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', mergedManifest.path,
           '-F', new File(out, 'resources.ap_').path, '--output-text-symbols', out.path, '-J', rJava.path, '-m']
extApks.each { cmd += ['-I', it.path] }
cmd += ['-I', fwRes]
resDirs.each { cmd += ['-S', it.path] }
if (assets.list()) cmd += ['-A', assets.path]
new File(out, 'aapt-command.txt').text = cmd.join(' ') + '\n'
run(cmd)

// R classes from R.txt, as AGP writes them
def symbols = [:]   // type -> name -> [kind, value]
new File(out, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\S+) (.*)$/
    if (m.find()) symbols.computeIfAbsent(m.group(2)) { new LinkedHashMap() }[m.group(3)] = [m.group(1), m.group(4).trim()]
}
def writeR = { String pkg, Map<String, Set<String>> only ->
    StringBuilder sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    symbols.each { type, entries ->
        def names = only == null ? entries.keySet() : entries.keySet().findAll { only[type]?.contains(it) }
        if (!names) return
        sb << "  public static final class ${type} {\n"
        names.each { n ->
            def (kind, value) = entries[n]
            if (kind == 'int[]') sb << "    public static final int[] ${n} = ${value};\n"
            else sb << "    public static final int ${n} = ${value};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    sb.toString()
}
File rSrc = new File(out, 'r-src'); File rClasses = new File(out, 'r-classes')
def rFiles = [:]
([appPkg] + extraPkgs).each { p -> rFiles[p] = writeR(p, null) }
aars.each { aar ->
    if (!aar.pkg || rFiles.containsKey(aar.pkg)) return
    File rt = new File(aar.dir, 'R.txt')
    if (!rt.exists()) return
    def only = [:]
    rt.eachLine { l -> def m = l =~ /^int(?:\[\])? (\w+) (\w+) /; if (m.find()) only.computeIfAbsent(m.group(1)) { new HashSet() } << m.group(2) }
    if (only) rFiles[aar.pkg] = writeR(aar.pkg, only)
}
String rHash = sha1(rFiles.collect { k, v -> k + v }.join('\n').getBytes('UTF-8'))
File rStamp = new File(rClasses, '.hash')
if (!rStamp.exists() || rStamp.text != rHash) {
    rSrc.deleteDir(); rClasses.deleteDir(); rClasses.mkdirs()
    def srcFiles = []
    rFiles.each { p, text ->
        File f = new File(rSrc, p.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = text; srcFiles << f
    }
    def javac = javax.tools.ToolProvider.systemJavaCompiler
    def fm = javac.getStandardFileManager(null, null, null)
    def ok = javac.getTask(null, fm, null, ['-d', rClasses.path, '-nowarn', '-encoding', 'UTF-8', '--release', '17'], null, fm.getJavaFileObjectsFromFiles(srcFiles)).call()
    if (!ok) throw new RuntimeException('R classes did not compile')
    rStamp.text = rHash
}
def rArtifact = new DefaultArtifact('local.android', 'r-classes', '1', 'compile', 'jar', null, jarHandler)
rArtifact.file = rClasses
newSet << rArtifact
project.resolvedArtifacts = newSet
log "R classes for ${rFiles.size()} packages; ${resDirs.size()} resource folders"

// ---------------------------------------------------------------- 5.6 Robolectric's build-system config
File tc = new File(project.build.directory, 'generated-test-resources/android/com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = "android_merged_manifest=${mergedManifest.absolutePath}\nandroid_resource_apk=${new File(out, 'resources.ap_').absolutePath}\nandroid_custom_package=${appPkg}\n"
// the class path of the main code, for tools that compile outside Maven
new File(out, 'classpath.txt').text = newSet.findAll { it.scope in ['compile', 'provided', 'runtime', 'system'] && it.file }.collect { it.file.path }.join(File.pathSeparator) + '\n'
