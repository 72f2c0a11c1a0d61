/*
 * A map entry handed out by StateMapIterator, whose key and value are read from the iterator's
 * current entry when it is created and whose setValue writes through to the map.
 */
package snapshot

import java.util.ConcurrentModificationException

internal class SnapshotEntry(
    val owner: StateMapIterator<Any, Any>
) : MutableMap.MutableEntry<Any, Any> {
    override val key = owner.currentEntry!!.key

    override var value = owner.currentEntry!!.value

    override fun setValue(newValue: Any): Any {
        val oldValue = value
        owner.apply {
            // This throws if the map changed since the iterator last synced; after its own put it
            // resyncs expectedModCount so iteration can continue.
            if (map.currentState().modCount != expectedModCount) {
                throw ConcurrentModificationException()
            }
            map.put(key, newValue)
            expectedModCount = map.currentState().modCount
            value = newValue
        }
        return oldValue
    }
}
