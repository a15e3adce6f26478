/*
 * Registers a security provider named AndroidKeyStore on the host JVM. It offers a `KeyStore` and
 * an AES `KeyGenerator`, and every instance of both reads and writes one shared map of keys. The
 * generator takes the alias and key size from the parameter spec by reflection, makes the key with
 * SunJCE and files it under that alias, where the store's key lookup then finds it. `install` must
 * run before any code asks for the AndroidKeyStore provider.
 */
package mobile.android.tribun

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The key store a device always has ("AndroidKeyStore"), which the host JVM lacks: without it
 * EncryptedSharedPreferences (where login stores the signed-in user's NBS id) stores nothing.
 * Its AES keys are made by the JDK and kept in memory for the JVM's life; the ciphers that use
 * them are the JDK's.
 */
object DeviceKeyStore {
    /**
     * This map is shared by every `Store` and `Generator` instance, so a key made by any generator
     * is visible to any store. Insertion order keeps aliases listed in creation order.
     */
    private val keys: MutableMap<String, Key> = Collections.synchronizedMap(LinkedHashMap())

    fun install() {
        // Calling this again does nothing, and neither does calling it when a provider with this
        // name is already registered.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "the device key store, in memory") {
            init {
                // Each getInstance call gets a fresh `Store`, but every store works on the same
                // keys map.
                putService(Made(this, "KeyStore", "AndroidKeyStore") { Store() })
                putService(Made(this, "KeyGenerator", "AES") { Generator() })
            }
        })
    }

    /**
     * `newInstance` ignores its parameter and calls make. The class name given to `Service` is not
     * used to load anything, because `newInstance` is overridden.
     */
    private class Made(p: Provider, type: String, algorithm: String, val make: () -> Any) :
        Provider.Service(p, type, algorithm, DeviceKeyStore::class.java.name, null, null) {
        override fun newInstance(constructorParameter: Any?): Any = make()
    }

    private class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept: an alias that is present reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        /**
         * Raw key bytes and certificate entries are refused; only `Key` objects are kept.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * The key set is copied to a list first, so the enumeration does not follow later changes
         * to the map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is written or read: the map itself is the storage, so loading a fresh store
         * still finds keys made earlier in the same JVM.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /** Makes the AES key that a KeyGenParameterSpec names (read by its getters: the spec is the device's class). */
    private class Generator : KeyGeneratorSpi() {
        /**
         * A generator that is only given a size keeps this default alias.
         */
        private var alias = ""
        private var size = 256
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            // A spec whose key size is zero or negative keeps the size already held, which is 256
            // unless a size was set before.
            size = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: size
        }
        /**
         * The key is made by SunJCE at the chosen size, for example 256 bits. It is recorded under
         * the alias before it is returned, so a later getKey on that alias returns this same
         * object.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey().also { keys[alias] = it }
    }
}
