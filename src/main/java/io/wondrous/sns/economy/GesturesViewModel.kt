package io.wondrous.sns.economy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.GestureType

/**
 * The gestures menu: the gesture unlockables of the user's inventory, and the ones the streamer
 * picked, at most one per gesture, kept in [preferences] for the next broadcast. A bundle is
 * downloaded before its product is picked.
 */
class GesturesViewModel(
    private val downloadManager: UnlockablesDownloadManager,
    private val preferences: GesturesPreferenceHelper,
    private val giftsRepository: GiftsRepository,
    private val inventoryRepository: InventoryRepository,
    private val configRepository: ConfigRepository
) : RxViewModel() {

    /** A change of the gesture [type]'s effect: the product picked, or null when it was taken off. */
    data class Selection(val productId: String?, val type: GestureType)

    private val _gestures = MutableLiveData<List<GestureProduct>>()
    private val _selectedIds = MutableLiveData<List<String>>(preferences.selectedGestureIds)
    private val _selection = MutableLiveData<Selection>()

    val gestures: LiveData<List<GestureProduct>> = _gestures

    val selectedIds: LiveData<List<String>> = _selectedIds

    val selection: LiveData<Selection> = _selection

    fun loadGestures() {
        addDisposable(gestureCatalog().subscribe({ _gestures.value = it }, { }))
    }

    /** Takes [product] off when it is picked already, else picks it in place of its gesture's other one. */
    fun onGestureClicked(product: GestureProduct) {
        val selected = _selectedIds.value.orEmpty()
        when {
            product.id in selected -> {
                save(selected - product.id)
                _selection.value = Selection(null, product.type)
            }
            product.pathToDownloadedSource != null -> pick(product)
            // The catalog is read again once the bundle is saved, so the product carries its path.
            else -> addDisposable(downloadManager.download(product.productUrl)
                .subscribeOn(Schedulers.io())
                .flatMap { gestureCatalog() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ catalog ->
                    _gestures.value = catalog
                    catalog.firstOrNull { it.id == product.id }?.let { pick(it) }
                }, { }))
        }
    }

    private fun pick(product: GestureProduct) {
        val sameGesture = _gestures.value.orEmpty().filter { it.type == product.type }.map { it.id }.toSet()
        save(_selectedIds.value.orEmpty().filter { it !in sameGesture } + product.id)
        _selection.value = Selection(product.id, product.type)
    }

    private fun save(ids: List<String>) {
        preferences.saveSelectedGestureIds(ids)
        _selectedIds.value = ids
    }

    private fun gestureCatalog(): Single<List<GestureProduct>> =
        inventoryRepository.getUserInventory().firstOrError()
            .flatMap { giftsRepository.getUnlockables(CATALOG, it) }
            .map { it.filterIsInstance<GestureProduct>() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        const val CATALOG = "gestures"
    }
}
