package unnamed

import kotlinx.serialization.Serializable

/**
 * How many views of each kind to create ahead of binding, stored as JSON by ProfileJsonStore.
 */
@Serializable
data class ViewPreCreationProfile(
    val id: String? = null,
    val text: PreCreationModel = PreCreationModel(20),
    val image: PreCreationModel = PreCreationModel(20),
    val container: PreCreationModel = PreCreationModel(8),
    val gallery: PreCreationModel = PreCreationModel(6),
    val state: PreCreationModel = PreCreationModel(4),
)

/** Pool size of one view kind: capacity, kept between min and max. */
@Serializable
data class PreCreationModel(val capacity: Int, val min: Int = 0, val max: Int = Int.MAX_VALUE)
