package com.velrovan.frenchenglishbible.view

class LazyScrollViewItemType(
    private val items: List<Any>
) : (Int) -> Any? {
    // Items have no content type; the lookup only keeps the index bounds check.
    override fun invoke(index: Int): Any? {
        items[index]
        // Null gives every item the same default content type.
        return null
    }
}
