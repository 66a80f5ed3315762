/*
 * Holds the ViewModel class, an optional Koin qualifier, an optional parameters factory and the
 * ViewModelStore that together describe one ViewModel request. The fields are exposed to Java as
 * public final fields.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelDefinition<T : Any>(
    @JvmField val clazz: KClass<T>,
    @JvmField val qualifier: Qualifier?,
    @JvmField val factory: (() -> ParametersHolder)?,
    @JvmField val viewModelStore: ViewModelStore
)
