package su.galrivex.cargoes.hansolofranchise.search

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.R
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
        app.start()
        app.at(R.id.dashboardFragment)
        app.main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.searchFragment
        app.idleUntil({ "search tabs" }) { app.main.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 5 }
        val tabs = app.main.findViewById<TabLayout>(R.id.tab_layout)
        val pager = app.main.findViewById<ViewPager2>(R.id.view_pager)
        listOf("Мои торги" to "Г-1003", "Мои торги" to " км, 78,26\u00a0₽/км", "Рекомендуемые" to "Г-1002", "Отслеживать" to "Москва → Санкт-Петербург", "Загрузка" to "Найдено 1").forEach { (tab, text) ->
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == tab }.view.performClick()
            app.seen(text) { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView?.let(app::all).orEmpty() }
        }
    }
}
