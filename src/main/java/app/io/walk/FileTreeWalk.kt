/*
 * Lazily walks a file tree as a Sequence, yielding a plain-file root once or every entry under a
 * directory root. Each iterator keeps a stack of nodes: computeNext asks the top node for its next
 * file, pushes a new node when that file is a subdirectory, and pops nodes that return null.
 * Top-down nodes report their directory before its children, bottom-up nodes after them, so each
 * directory is reported by its own node rather than its parent's. A root that is neither a file
 * nor a directory yields nothing.
 */
package app.io.walk

import java.io.File
import java.util.ArrayDeque

class FileTreeWalk(
    private val root: File,
    private val direction: FileWalkDirection,
) : Sequence<File> {

    abstract class WalkNode(val root: File) {
        abstract fun nextFile(): File?
    }

    abstract class DirectoryNode(rootDir: File) : WalkNode(rootDir)

    private inner class FileTreeIterator : AbstractIterator<File>() {
        private val pendingDirs = ArrayDeque<WalkNode>()

        /**
         * Picks the starting node: a directory walk, a single-file leaf, or an immediately
         * finished iterator.
         */
        init {
            if (root.isDirectory) {
                pendingDirs.push(createNode(root))
            } else if (root.isFile) {
                pendingDirs.push(FileLeafNode(root))
            } else {
                done()
            }
        }

        private fun createNode(file: File): DirectoryNode = when (direction) {
            FileWalkDirection.TOP_DOWN -> {
                TopDownDirectoryNode(file)
            }

            FileWalkDirection.BOTTOM_UP -> {
                BottomUpDirectoryNode(file)
            }
        }

        // Takes files from the top node, descending into subdirectories and dropping exhausted nodes
        override fun computeNext() {
            while (true) {
                // An empty stack means every node is exhausted, so iteration ends.
                val top = pendingDirs.peek() ?: return done()
                val file = top.nextFile()
                if (file == null) {
                    pendingDirs.pop()
                } else if (file == top.root || !file.isDirectory) {
                    return setNext(file)
                } else {
                    pendingDirs.push(createNode(file))
                }
            }
        }

        private inner class BottomUpDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {
            private var selfVisited: Boolean = false
            private var children: Array<File>? = null
            private var childIndex: Int = 0
            private var done: Boolean = false

            override fun nextFile(): File? {
                if (!done) {
                    if (children == null) {
                        // listFiles returns null on an I/O error; the node then skips children but
                        // still reports its root.
                        children = root.listFiles()
                        if (children == null) {
                            done = true
                        }
                    }
                }

                children?.let {
                    if (childIndex < it.size) {
                        return it[childIndex++]
                    }
                }

                // Root comes after all children, e.g. a directory d holding a and b yields a, b,
                // d, which lets deletion empty d first.
                if (!selfVisited) {
                    selfVisited = true
                    return root
                } else {
                    return null
                }
            }
        }

        private inner class FileLeafNode(file: File) : WalkNode(file) {
            var returned: Boolean = false

            override fun nextFile(): File? {
                if (returned) {
                    return null
                } else {
                    returned = true
                    return root
                }
            }
        }

        private inner class TopDownDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {
            private var selfVisited: Boolean = false
            private var children: Array<File>? = null
            private var childIndex: Int = 0

            override fun nextFile(): File? {
                if (!selfVisited) {
                    selfVisited = true
                    return root
                } else {
                    if (children == null || childIndex < children!!.size) {
                        if (children == null) {
                            // A null or empty listing ends this node without indexing into it.
                            children = root.listFiles()
                            if (children == null) {
                                return null
                            } else if (children!!.isEmpty()) {
                                return null
                            }
                        }

                        return children!![childIndex++]
                    } else {
                        return null
                    }
                }
            }
        }
    }

    /**
     * Each call builds a fresh iterator, so repeated iteration re-reads the disk.
     */
    override fun iterator(): Iterator<File> {
        return FileTreeIterator()
    }
}
