/*
 * Maps a remote type model to a LoadType, carrying isLoadType into isLoadDocument.
 */
package io.valretec.core.data.model.document

import app.document.LoadType

import app.remote.model2.TypeRemoteModel

fun TypeRemoteModel.asModel() = LoadType(
    id = id,
    name = name,
    isLoadDocument = isLoadType
)
