package com.velrovan.frenchenglishbible.view

class LazyScrollViewItemType(
    private val items: List<Any>
) : (Int) -> Any? {
    // Items have no content type; the lookup only keeps the index bounds check.
    override fun invoke(p1: Int): Any? {
        items[p1]
        // Null gives every item the same default content type.
        return null
    }
}
