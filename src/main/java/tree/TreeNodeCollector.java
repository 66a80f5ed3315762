/*
 * Consumer that adds a cloned copy of each Tree it receives to the list given at construction; an
 * argument that is not a Tree fails the cast.
 */
package tree;

import cn.hutool.core.lang.tree.Tree;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class TreeNodeCollector implements Consumer {
    public final List nodes;

    public TreeNodeCollector(ArrayList nodes) {
        this.nodes = nodes;
    }

    @Override
    public void accept(Object node) {
        this.nodes.add(((Tree) node).cloneTree());
    }
}
