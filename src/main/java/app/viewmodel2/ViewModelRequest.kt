package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * 创建viewmodel2所需的数据对象
 *
 * @param viewModelClass     ViewModel-type to be created in the retrieval
 * @param qualifier          Qualifier used to find the correct "instance" matching request
 * @param initializer        additional parameters to go along with ViewModel Factory constructor
 * @param savedState    ViewModelProvider.Factory saved state
 * @param viewModelStore     ViewModelStore of where the viewModel instance will live
 */
class ViewModelRequest<T : Any>(
    val viewModelClass: KClass<T>,
    val qualifier: Qualifier?,
    val initializer: (() -> ParametersHolder)?,
    val savedState: Bundle?,
    val viewModelStore: ViewModelStore,
    val savedStateOwner: SavedStateRegistryOwner?
)
