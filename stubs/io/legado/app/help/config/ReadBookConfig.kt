// Stand-in for the outside e-book reader module's ReadBookConfig: the reading style settings; Config is one style.
package io.legado.app.help.config

object ReadBookConfig {
    class Config(
        var name: String = "",
        var bgStr: String = "#EEEEEE",
        var textColor: String = "#3E3D3B"
    )
}
