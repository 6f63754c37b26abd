package repository

import app.net.api.CollectionApi
import app.network.MainApiClient
import app.result.DataResult
import app.result.ResultExtensionsKt
import zone.xinzhi.app.model.collection.edit.CollectionEditBean

/**
 * The collections' server calls: one CollectionApi from the main client, shared by the list, the
 * edit dialog, the pin/sort tasks and the name check.
 */
object CollectionRepository {

    private val collectionApi: CollectionApi by lazy {
        MainApiClient.api.create(CollectionApi::class.java)
    }

    @JvmStatic
    fun api(): CollectionApi = collectionApi

    @JvmStatic
    fun service(): CollectionApi = collectionApi

    /**
     * Saves a collection's name, description, colour and cover (PUT /api/note/container); the
     * result carries the server's Boolean.
     */
    @JvmStatic
    fun updateCollection(
        containerId: String,
        title: String,
        description: String?,
        mainColor: String?,
        coverImg: String,
    ): DataResult =
        ResultExtensionsKt.toDataResult(
            collectionApi.editCollection(CollectionEditBean(containerId, title, description, coverImg, mainColor))
        )
}
