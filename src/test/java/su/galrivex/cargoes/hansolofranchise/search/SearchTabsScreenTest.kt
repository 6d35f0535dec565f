package su.galrivex.cargoes.hansolofranchise.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.park.got
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class SearchTabsScreenTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val app = AppScreens(session)

    @After
    fun close() = app.close()

    /** J27, J26, J28, J31, J21: the search tab pages through my trades (a cargo row with its length in km and its price per km), favourites, subscriptions and load requests, each with the seed's data. */
    @Test
    fun searchTabsShowTheirLists() {
        session.backend.db()["users"].asJsonArray.first { it.asJsonObject["phone"].asString == SignedInSession.CARRIER }
            .asJsonObject.add("_favorites", JsonArray().apply { add("cargo-2") })
        openSearch()
        listOf("Мои торги" to "Г-1003", "Мои торги" to " км, 78,26\u00a0₽/км", "Рекомендуемые" to "Г-1002", "Отслеживать" to "Москва → Санкт-Петербург", "Загрузка" to "Найдено 1").forEach { (tab, text) ->
            showTab(tab)
            app.seen(text, ::page)
        }
    }

    /** J27: the sort sheet opened on "Мои торги" re-sorts my trades (not the "Все грузы" page beside it), and their header names the new sort. */
    @Test
    fun sortChosenOnMyTradesSortsThem() {
        // the app was rated already, so no rating prompt comes up over the search
        session.backend.db()["users"].asJsonArray[0].asJsonObject.add("_rated", JsonObject().apply { addProperty("AppRating", "skipped") })
        openSearch()
        app.click("Понятно")   // the favourites showcase of the first visit
        showTab("Мои торги")
        app.seen("Г-1003", ::page)
        generateSequence(page().first { it is TextView && it.isShown && "Сначала ранние" in it.text }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        app.tapView("Сначала дорогие")
        app.tapView("Применить")
        app.idleUntil({ "trades sorted by tariff in ${session.backend.got("POST", "cargoes/trades").map { it["body"] }}" }) {
            session.backend.got("POST", "cargoes/trades").any { "tariff" in it["body"].asString }
        }
        app.seen("Сначала дорогие", ::page)
    }

    private fun openSearch() {
        app.start()
        app.at(R.id.dashboardFragment)
        app.main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.searchFragment
        app.idleUntil({ "search tabs" }) { app.main.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 5 }
    }

    private fun showTab(title: String) = app.main.findViewById<TabLayout>(R.id.tab_layout).let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view.performClick()
    }

    /** The views of the page in front. */
    private fun page(): Sequence<View> = app.main.findViewById<ViewPager2>(R.id.view_pager).let { pager ->
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView?.let(app::all).orEmpty()
    }
}
