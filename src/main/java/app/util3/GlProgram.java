/*
 * Compiles a vertex shader and a fragment shader from GLSL source, links them into one GL program,
 * makes it current, and records its active attributes and uniforms in arrays indexed as GL numbers
 * them and in maps keyed by name. Compile and link failures are logged under LogUtil.LOCK rather
 * than thrown, so construction finishes even for an unusable program. Every GLES20 call here needs
 * a current GL context on the calling thread, and after delete, programId no longer names a usable
 * program.
 */
package app.util3;

import android.opengl.GLES20;
import android.util.Log;

import com.google.android.exoplayer2.util.GlUtil;

import java.util.HashMap;

public final class GlProgram {
    public final Attribute[] attributes;
    public final HashMap<String, Attribute> attributesByName;
    public final Uniform[] uniforms;
    public final HashMap<String, Uniform> uniformsByName;
    public final int programId;

    public GlProgram(String vertexShaderGlsl, String fragmentShaderGlsl) {
        programId = GLES20.glCreateProgram();
        GlUtil.b();
        attachShader(programId, GLES20.GL_VERTEX_SHADER, vertexShaderGlsl);
        attachShader(programId, GLES20.GL_FRAGMENT_SHADER, fragmentShaderGlsl);
        GLES20.glLinkProgram(programId);
        // The status starts at 0, so a query that writes nothing counts as a link failure.
        int[] linkStatus = new int[1];
        linkStatus[0] = 0;
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            // the link log is logged
            String linkLog = GLES20.glGetProgramInfoLog(programId);
            synchronized (LogUtil.LOCK) {
                Log.e("GlProgram", "Unable to link shader program: " + linkLog);
            }
        }
        GLES20.glUseProgram(programId);
        attributesByName = new HashMap<>();
        int[] attributeCountHolder = new int[1];
        // GL numbers active attributes from 0 to count minus 1, so slot i of attributes matches
        // active attribute index i.
        GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_ATTRIBUTES, attributeCountHolder, 0);
        int attributeCount = attributeCountHolder[0];
        attributes = new Attribute[attributeCount];
        for (int i = 0; i < attributeCount; i++) {
            int programId = this.programId;
            int[] attributeNameLength = new int[1];
            // GL's maximum name length counts the terminating zero byte, so the buffer fits the
            // longest name.
            GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, attributeNameLength, 0);
            int maxAttributeNameLength = attributeNameLength[0];
            byte[] buf = new byte[maxAttributeNameLength];
            GLES20.glGetActiveAttrib(programId, i, maxAttributeNameLength, new int[1], 0, new int[1], 0, new int[1], 0, buf, 0);
            int nameLength = 0;
            // The name ends at the first zero byte or at the end of the buffer: a buffer holding
            // "aPos" followed by zeros gives a length of 4 and the string "aPos".
            while (nameLength < maxAttributeNameLength && buf[nameLength] != 0) {
                nameLength++;
            }
            // The bytes are decoded with the platform default charset; GLSL identifiers are ASCII.
            String attributeName = new String(buf, 0, nameLength);
            GLES20.glGetAttribLocation(programId, attributeName);
            Attribute attribute = new Attribute(attributeName);
            attributes[i] = attribute;
            attributesByName.put(attributeName, attribute);
        }
        uniformsByName = new HashMap<>();
        int[] uniformCountHolder = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_UNIFORMS, uniformCountHolder, 0);
        int uniformsCount = uniformCountHolder[0];
        uniforms = new Uniform[uniformsCount];
        // Uniforms follow the same indexing and the same scan to the zero byte as attributes.
        for (int i = 0; i < uniformsCount; i++) {
            int programId = this.programId;
            int[] bytesNameLength = new int[1];
            GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_UNIFORM_MAX_LENGTH, bytesNameLength, 0);
            int[] uniformType = new int[1];
            int maxUniformLengthName = bytesNameLength[0];
            byte[] buf = new byte[maxUniformLengthName];
            GLES20.glGetActiveUniform(programId, i, maxUniformLengthName, new int[1], 0, new int[1], 0, uniformType, 0, buf, 0);
            int uniformLength = 0;
            while (uniformLength < maxUniformLengthName && buf[uniformLength] != 0) {
                uniformLength++;
            }
            String uniformName = new String(buf, 0, uniformLength);
            GLES20.glGetUniformLocation(programId, uniformName);
            Uniform uniform = new Uniform(uniformName);
            uniforms[i] = uniform;
            uniformsByName.put(uniformName, uniform);
        }
        GlUtil.b();
    }



    /**
     * Compiles one shader from source and attaches it. A compile failure is logged along with the
     * source, and the shader is attached anyway, so the program then fails to link.
     */
    public static void attachShader(int programId, int shaderType, String shaderSource) {
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, shaderSource);
        GLES20.glCompileShader(shader);
        int[] paramsList = new int[1];
        paramsList[0] = 0;
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, paramsList, 0);
        if (paramsList[0] != GLES20.GL_TRUE) {
            // the compile log is logged
            String compileLog = GLES20.glGetShaderInfoLog(shader);
            synchronized (LogUtil.LOCK) {
                Log.e("GlProgram", "Unable to compile shader: " + compileLog + ", source: " + shaderSource);
            }
        }
        GLES20.glAttachShader(programId, shader);
        // Deleting right after attaching only marks the shader; GL keeps it while the program
        // holds it and frees it once it is detached or the program is deleted.
        GLES20.glDeleteShader(shader);
        GlUtil.b();
    }

    /**
     * Looks up the location afresh on each call and enables that vertex array; a name that is not
     * active in the program yields -1.
     */
    public final int enableAttrib(String name) {
        int glAttribLocation = GLES20.glGetAttribLocation(programId, name);
        GLES20.glEnableVertexAttribArray(glAttribLocation);
        GlUtil.b();
        return glAttribLocation;
    }

    /**
     * Frees the GL program; the object keeps programId, but that id no longer names a valid
     * program.
     */
    public void delete() {
        GLES20.glDeleteProgram(programId);
        GlUtil.b();
    }

    public static final class Uniform {
        public Uniform(String uname) {

        }
    }

    public static final class Attribute {
        public Attribute(String name) {

        }
    }
}
