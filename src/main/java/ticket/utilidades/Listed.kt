/*
 * Groups the enums whose numbers layouts, raw JSON and screens use for styles and kinds. In every
 * enum the numbers run from 0 in the order the constants are declared, so each number equals the
 * constant's ordinal. The files carry the number, not the name, so an existing number must not
 * change, and a new constant keeps the pattern only when it is added at the end with the next
 * number.
 */
package ticket.utilidades

/**
 * The styles and kinds that layouts (as integer attributes), raw JSON and screens pass around.
 * Each number is the one the layouts and raw files carry.
 */
class Listed {

    /**
     * Twelve kinds, 0 to 11; the last one is lowercase and is used as written.
     */
    enum class TypeTicket(val value: Int) {
        Booking(0), Cancel(1), CancelMultiPass(2), Change(3), Formalice(4), FormaliceMultipass(5), LinkMultipass(6), MyMultipasses(7), MyTickets(8), QR(9), ToProcessChange(10), aftersale(11)
    }

    enum class Buttons(val style: Int) {
        FeedBack(0), GreyButtonCancel(1), LargeLink(2), Link(3), LocalButtonTickets(4), Main(5), MainButtonCancel(6), Normal(7), PlainOFF(8), PlainON(9), RedButtonCancel(10), Secondary(11), Simple(12)
    }

    /**
     * Inside Listed this name hides android.widget.TextView; elsewhere it is reached as
     * Listed.TextView. There are 24 styles, 0 to 23.
     */
    enum class TextView(val style: Int) {
        BottombarDisabled(0), Error(1), Link(2), MainTitle(3), Micro(4), Regular(5), RegularBlack(6), RegularGrayBold(7), RegularLight(8), RegularMain(9), SemiboldMain(10), Small(11), SmallGray(12), SmallMain(13), Text(14), TextBold(15), TextBoldWhite(16), TextGray(17), Title(18), Title1(19), Title2(20), Title2Gray(21), TitleBold(22), TitleBold2(23)
    }

    /**
     * Not in alphabetical order, unlike the enums before and after it; the numbers follow the
     * declared order.
     */
    enum class TicketInfo(val style: Int) {
        Default(0), TicketDetailTitle(1), DropdownTitle(2), Hidden(3), DropdownInfo(4), TextInfo(5), Ancillaries(6), AncillariesDesc(7), TravelConditions(8)
    }

    enum class TicketCard(val style: Int) {
        Default(0), MiddleCard(1), SingleCard(2)
    }

    enum class Toolbar(val style: Int) {
        DefaultClose(0), ToolbarDefault(1), ToolbarMain(2), ToolbarMyTickets(3), ToolbarRegister(4), ToolbarTicketDetail(5)
    }

    enum class EditText(val style: Int) {
        Cell(0), Large(1), Normal(2), Purple(3)
    }

    /**
     * Twenty kinds, 0 to 19.
     */
    enum class ContentType(val style: Int) {
        CreditCardNumber(0), Date(1), Document(2), Email(3), LeftTitle(4), MiddleName(5), NameFirst(6), NonEditable(7), Number(8), Password(9), PasswordConfirmation(10), Pin(11), PinConfirmation(12), Surname1(13), Surname2(14), TelephoneNumber(15), Text(16), TextWithClose(17), TicketNumber(18), Username(19)
    }

    enum class StyleComponent(val style: Int) {
        Cell(0), CellTop(1), Large(2), Normal(3), Purple(4)
    }

    enum class ValidationType(val type: Int) {
        Document(0), Email(1), Name(2), NoCheck(3), Telephone(4)
    }

    enum class BottomBarStyle(val style: Int) {
        Combined(0), Default(1), Multipass(2), MultipassNoFormalizations(3), PurchaseOrChange(4), TrainOnRoute(5)
    }

    enum class BottomBarType(val style: Int) {
        MultipassDetailBottomBar(0), TicketDetailBottomBar(1)
    }

    enum class BottomBarButtonType(val style: Int) {
        Disabled(0), Enabled(1)
    }

    enum class BottomBarIconType(val style: Int) {
        Atendo(0), Calendar(1), Cancel(2), Change(3), Fidelizar(4), Wallet(5)
    }
}
