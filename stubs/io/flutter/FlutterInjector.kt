package io.flutter

/**
 * Flutter's injector (the embedding is not served): its loader gives the key under which an app
 * asset, or a package's asset, sits in the APK's flutter assets.
 */
class FlutterInjector private constructor() {
    class FlutterLoader {
        fun getLookupKeyForAsset(asset: String) = "flutter_assets/$asset"

        fun getLookupKeyForAsset(asset: String, packageName: String) = getLookupKeyForAsset("packages/$packageName/$asset")
    }

    private val loader = FlutterLoader()

    fun flutterLoader() = loader

    companion object {
        private val instance = FlutterInjector()

        @JvmStatic
        fun instance() = instance
    }
}
