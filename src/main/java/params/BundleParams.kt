package params

import android.os.Bundle
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

/**
 * Hands a screen's bundle to its Koin view model definition.
 */
object BundleParams {
    fun create(bundle: Bundle?): DefinitionParameters = parametersOf(bundle)
}
