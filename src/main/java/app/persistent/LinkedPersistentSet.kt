/*
 * Keeps an immutable set that remembers insertion order: a hash trie map gives each element a
 * LinkNode with its previous and next elements, and ChainTerminator marks both ends of the chain.
 * add and remove build new instances, rewriting only the changed element's node and the nodes of
 * its neighbours.
 */
package app.persistent

import app.immutable.UpdatableSet
import app.markers.ChainTerminator
import app.sets.ReadOnlySetBase
import app.trie.HashTrieMap
import app.trie.TrieBranch

class LinkedPersistentSet<E>(
    val head: Any?,
    val tail: Any?,
    val map: HashTrieMap<E, LinkNode>
) : ReadOnlySetBase<E>(), UpdatableSet<E> {

    companion object {
        @Suppress("UNCHECKED_CAST")
        val EMPTY: LinkedPersistentSet<Any?> =
            LinkedPersistentSet(
                ChainTerminator.INSTANCE,
                ChainTerminator.INSTANCE,
                HashTrieMap.EMPTY as HashTrieMap<Any?, LinkNode>
            )
    }

    override fun contains(element: E): Boolean =
        map.containsKey(element)

    override val size: Int
        get() = map.count

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): LinkedPersistentSet<E> {
        if (map.containsKey(element)) {
            return this
        }

        if (isEmpty()) {
            // The first element becomes both head and tail.
            return LinkedPersistentSet(element, element, map.withEntry(element, LinkNode()))
        }

        val tail = this.tail as E
        // The old tail keeps its previous link but now points forward to the new element, which
        // points back to it and ends the chain.
        val newMap = map
            .withEntry(tail, LinkNode(map.get(tail)!!.previous, element))
            .withEntry(element, LinkNode(tail, ChainTerminator.INSTANCE))
        return LinkedPersistentSet(head, element, newMap)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): LinkedPersistentSet<E> {
        val node = map.get(element) ?: return this

        var newMap = map
        val newPersistentHeadNode: TrieBranch<E, LinkNode>? =
            newMap.root.removeKey((element?.hashCode() ?: 0), 0, element)
        if (newMap.root !== newPersistentHeadNode) {
            newMap =
                if (newPersistentHeadNode == null)
                    HashTrieMap.EMPTY as HashTrieMap<E, LinkNode>
                else
                    HashTrieMap(newPersistentHeadNode, newMap.count - 1)
        }

        val prev = node.previous
        val next = node.next
        if (prev !== ChainTerminator.INSTANCE) {
            val prevNode = newMap.get(prev as E)!!
            newMap = newMap.withEntry(prev, LinkNode(prevNode.previous, next))
        }
        if (next !== ChainTerminator.INSTANCE) {
            val nextNode = newMap.get(next as E)!!
            newMap = newMap.withEntry(next, LinkNode(prev, nextNode.next))
        }

        // Example: removing b from a, b, c links a and c to each other and keeps head a and tail
        // c. Removing a, whose previous is the terminator, makes b the head.
        val newHead = if (prev !== ChainTerminator.INSTANCE) head else next
        val newTail = if (next !== ChainTerminator.INSTANCE) tail else prev
        return LinkedPersistentSet(newHead, newTail, newMap)
    }

    override fun iterator(): Iterator<E> =
        LinkedPersistentSetIterator(map, head)
}
