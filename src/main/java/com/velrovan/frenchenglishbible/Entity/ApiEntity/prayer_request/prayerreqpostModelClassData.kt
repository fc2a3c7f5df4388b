package com.velrovan.frenchenglishbible.Entity.ApiEntity.prayer_request

/**
 * A prayer-request post as the prayer-request server sent it. No screen or route of this build
 * shows prayer requests, and the code only passes a post on, so it holds nothing.
 */
class prayerreqpostModelClassData
