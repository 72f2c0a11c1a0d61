/*
 * Converts LoadRemoteModel wire objects into Load domain objects, and exposes the conversion as a
 * suspend function value that PagingData.map can take.
 */
package app.data.repository

import app.tasks.status.TaskStatus as LoadStates
import app.tasks.status.Load
import data.load.LoadRemoteModel

object LoadModelMapper {

    @JvmStatic
    val modelMapper: suspend (value: LoadRemoteModel) -> Load = ::asModel

    /**
     * The wire status matches regardless of case, so "in_transit" finds an entry named IN_TRANSIT.
     * An unmatched status throws and aborts the conversion.
     */
    private val remap: LoadRemoteModel.() -> Load = {
        // Resolve the wire status into a known [LoadStates].
        val status = LoadStates.entries.firstOrNull { it.name == this.status.uppercase() }
            ?: throw IllegalArgumentException("Unknown load state $this")
        Load(
            id = this.id,
            number = this.loadNumber,
            state = status,
            numberOfStops = this.tripsCount
        )
    }

    private fun asModel(value: LoadRemoteModel): Load = value.remap()
}
