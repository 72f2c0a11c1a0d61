/*
 * Converts the remote configs model into Config, copying status and maxSpeed.
 */
package io.valretec.core.data.model

import config.Configs as Config
import app.remote.model.ConfigsRemoteModel

fun ConfigsRemoteModel.asModel() = Config(status = status, maxSpeed = maxSpeed)
