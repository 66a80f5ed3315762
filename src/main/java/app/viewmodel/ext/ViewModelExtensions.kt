/*
 * Flags a definition as a ViewModel by storing true under "isViewModel".
 */
package app.viewmodel.ext

import app.definition.Definition

fun Definition<*>.setIsViewModel() {
    attributes.data["isViewModel"] = true
}
