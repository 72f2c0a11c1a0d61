/*
 * Walks a LinkedPersistentSet in insertion order by following each LinkNode's next link, starting
 * from the head element.
 */
package app.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

import app.trie.HashTrieMap

/**
 * Iterator for [LinkedPersistentSet], following the links from the head element.
 */
class LinkedPersistentSetIterator<E>(
    map: HashTrieMap<E, LinkNode>,
    var nextKey: Any?,
) : Iterator<E> {

    val map: Map<E, LinkNode> = map

    var count: Int = 0

    /**
     * Iteration ends after as many steps as the map has entries, not when it reaches the
     * terminator.
     */
    override fun hasNext(): Boolean =
        count < map.size

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // A key missing from the map means its hash no longer matches the slot it was stored
        // under.
        val nextKey = nextKey as E
        count++
        val links = map[nextKey]
            ?: throw ConcurrentModificationException(
                "Hash code of an element ($nextKey) has changed after it was added to the persistent set."
            )
        this.nextKey = links.next
        return nextKey
    }
}
